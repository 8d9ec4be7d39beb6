/*
 * Shows a group-gift goal form with a submit button, an opt-in checkbox and a validating amount
 * field, built from the RegItem passed as the "reg_item" argument. onCreateView builds the
 * FormBinding, onViewCreated fills in its texts and attaches listeners, and onDestroyView clears
 * it. The listeners get this fragment, so they share price, bufferedGoal and goalAmount with it.
 * bufferedGoal is the item price raised by a configured buffer percent. updateGoalText keeps
 * goalAmount and the submit label in step.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBindings
import com.google.android.material.checkbox.MaterialCheckBox
import javax.inject.Inject
import st.babyli.babylist.model.interfaces.OnCTAClickedInterface
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.ui.view.ValidationEditText

class GroupGiftFragment : HiltGroupGiftFragment() {

    /**
     * Set only when all three views are found in onCreateView, and set back to null in
     * onDestroyView.
     */
    var binding: FormBinding? = null

    @Inject
    lateinit var configRepository: AppConfigFlow

    var ctaListener: OnCTAClickedInterface? = null
    var price = 0.0
    /**
     * Item price times one plus the configured buffer, passed through roundAmount; it is set in
     * onViewCreated.
     */
    var bufferedGoal = 0.0
    var goalAmount = 0.0

    /**
     * Assigned in onViewCreated; reading it before then throws.
     */
    lateinit var baseActivity: AppActivity
    lateinit var regItem: RegItem


    override fun setOnClickListener(listener: OnCTAClickedInterface) {
        ctaListener = listener
    }
    /**
     * With no binding, this does nothing, and goalAmount is left unchanged too.
     */
    fun updateGoalText(value: Double) {
        binding?.let {
            goalAmount = value
            it.submitButton.text = baseActivity.getString(
                R.string.submit_gift_amount,
                CurrencyFormatter.formatAmount(value)
            )
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

            val view = inflater.inflate(R.layout.group_gift_fragment, container, false)

            // Holds the ID currently being looked up, so the failure message names the first view
            // that is not found.
            var missingId = R.id.submit_button
            val button = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.submit_button)

            button?.let {

                missingId = R.id.agree_check_box
                val agreeCheckBox = ViewBindings.findChildViewById<MaterialCheckBox>(view, R.id.agree_check_box)

                agreeCheckBox?.let {

                    missingId = R.id.input_field
                    val inputField = ViewBindings.findChildViewById<ValidationEditText>(view, R.id.input_field)

                    inputField?.let {
                        // Assumes the layout's root view is a LinearLayout; any other root throws
                        // here.
                        val layout = view as LinearLayout
                        binding = FormBinding(layout, button, agreeCheckBox, inputField)

                        return layout
                    }
                }

            }

            // Reached only when a lookup returned null.
            Fail.fail("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
        return null

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host activity must be an AppActivity, or this cast throws.
        baseActivity = activity as AppActivity
        val args = requireArguments()
        // API 33 added the class-typed getParcelable; older versions use the untyped overload.
        val gift = if (Build.VERSION.SDK_INT >= 33) {
            args.getParcelable("reg_item", RegItem::class.java)
        } else {
            args.getParcelable<RegItem>("reg_item")
        }
        // Without a "reg_item" argument, none of these fields is set.
        if (gift != null) {
            regItem = gift
            price = gift.priceAsDouble
            // The percent is added to 1.0, so a value of 0.1 gives a multiplier of 1.1 and a price
            // of 100.0 becomes 110.0 before rounding.
            val bufferMultiplier = configRepository.getConfig().groupGiftGoalAmountBufferPercent + 1.0
            bufferedGoal = CurrencyFormatter.roundAmount(regItem.priceAsDouble * bufferMultiplier)
            goalAmount = regItem.groupGiftGoalAmount

        }

        binding?.let { binding ->
            updateGoalText(goalAmount)
            // A formatted string for the checkbox text, which hides the price field inside this
            // block.
            val price = CurrencyFormatter.formatPrice(regItem.priceAsDouble)

            val agreeCheckBox = binding.agreeCheckBox

            agreeCheckBox.text =
                baseActivity.getString(
                    R.string.group_gift_funding_buffer_opt_in,
                    configRepository.getConfig().groupGiftGoalAmountBufferPercentDisplay,
                    price
                )

            // The box starts checked only when the saved goal exactly equals the buffered goal.
            agreeCheckBox.isChecked = goalAmount == bufferedGoal
            agreeCheckBox.setOnCheckedChangeListener(ToggleCheckedListener(binding, this))

            val manualGoalAmountString = CurrencyFormatter.formatAmount(goalAmount)
            // Drops the formatted amount's first character, since "$" is supplied separately as
            // the field's prefix; for example, "$25.00" becomes "25.00".
            val valueWithoutSign = manualGoalAmountString.substring(1)

            val inputField = binding.inputField
            inputField.setup(
                Validator(baseActivity, Validator.ValidationType.PRICE),
                baseActivity.getString(R.string.other_gift_group_amount_hint),
                "",
                valueWithoutSign,
                "$",
                false,
                ManualPriceListener(binding, this)
            )
            inputField.editText.setText(valueWithoutSign)
            inputField.binding.label.setTextColor(requireContext().getColor(R.color.gray_variant_80))
            inputField.setTextColor(requireContext().getColor(R.color.navy))
            // Numeric keyboard that allows a decimal point.
            inputField.editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            inputField.editText.imeOptions = EditorInfo.IME_ACTION_DONE
            // The keyboard's Done action is handled by PriceRangeEditorActionListener.
            inputField.editText.setOnEditorActionListener(PriceRangeEditorActionListener(binding, this))
            inputField.editText.onFocusChangeListener = FocusChangeListener(binding)
            binding.submitButton.setOnClickListener(SubmitClickListener(this))
        }

    }
}
