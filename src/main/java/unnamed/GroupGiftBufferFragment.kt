/*
 * Shows a goal-amount picker for a group gift: the item's price, a configured buffer added on top,
 * the buffered total, and buttons plus an editable amount field for choosing the goal.
 * onCreateView looks up every required child view and bundles them into a binding, and
 * onViewCreated fills that binding from the "reg_item" argument and the app config and wires its
 * listeners. A chosen amount goes through applyGoalAmount into regItem, the attached
 * GroupGiftDetailsFragment and the CTA listener. The binding exists only between onCreateView and
 * onDestroyView.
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
import androidx.constraintlayout.widget.Guideline

import com.google.android.material.textview.MaterialTextView

import dagger.hilt.android.AndroidEntryPoint

import java.util.Objects

import javax.inject.Inject

import st.babyli.babylist.feature.registry.regitemdetails.groupgift.GroupGiftDetailsFragment
import st.babyli.babylist.model.interfaces.OnCTAClickedInterface
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.ui.view.ValidationEditText

@AndroidEntryPoint
class GroupGiftBufferFragment : ComponentFragment() {

    /**
     * Non-null only between a successful onCreateView and onDestroyView; onViewCreated stops early
     * while it is null.
     */
    private var binding: ButtonBinding? = null

    @Inject
    lateinit var configRepository: AppConfigFlow

    /**
     * Set in onViewCreated by casting the host activity, which throws if the host is not an
     * AppActivity.
     */
    lateinit var baseActivity: AppActivity
    var listener: OnCTAClickedInterface? = null
    var groupGiftFragment: GroupGiftDetailsFragment? = null
    /**
     * Assigned in onViewCreated only when the arguments hold a RegItem; reading it before any
     * assignment throws.
     */
    lateinit var regItem: RegItem

    /**
     * Writes the value as the price on both item copies before the goal listener and the CTA
     * listener run, so those callbacks see the new price; a null details fragment or listener is
     * skipped.
     */
    fun applyGoalAmount(value: Double) {
        regItem = regItem.copy(price = value)
        groupGiftFragment?.let {
            it.regItem = it.regItem.copy(price = value)
            it.goalAmountListener?.onGoalAmountChanged(value)
        }
        listener?.onClicked()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(R.layout.fragment_button, container, false)

        // Id of the view being looked up, reported if it is missing
        var id = R.id.btn_nobuffer
        // Each lookup leaves the run block on a missing view with id still naming that view, so
        // the error below reports it; the guideline and two label lookups only check that the
        // views exist.
        run {
            val noBufferButton = Bindings.findChildViewById(rootView, id) as AppCompatButton? ?: return@run
            id = R.id.btn_10buffer
            val buffer10Button = Bindings.findChildViewById(rootView, id) as AppCompatButton? ?: return@run
            id = R.id.btn_20buffer
            val buffer20Button = Bindings.findChildViewById(rootView, id) as AppCompatButton? ?: return@run
            id = R.id.divider
            val divider: View = Bindings.findChildViewById(rootView, id) ?: return@run
            id = R.id.et_editText
            val editText = Bindings.findChildViewById(rootView, id) as ValidationEditText? ?: return@run
            id = R.id.guideline
            Bindings.findChildViewById(rootView, id) as Guideline? ?: return@run
            id = R.id.tv_item_price_label
            Bindings.findChildViewById(rootView, id) as MaterialTextView? ?: return@run
            id = R.id.tv_item_price
            val itemPriceText = Bindings.findChildViewById(rootView, id) as MaterialTextView? ?: return@run
            id = R.id.tv_buffer_heading
            val bufferHeadingText = Bindings.findChildViewById(rootView, id) as MaterialTextView? ?: return@run
            id = R.id.tv_buffer_label
            Bindings.findChildViewById(rootView, id) as MaterialTextView? ?: return@run
            id = R.id.tv_buffer_percent
            val bufferPercentText = Bindings.findChildViewById(rootView, id) as MaterialTextView? ?: return@run
            id = R.id.tv_buffer_amount
            val bufferAmountText = Bindings.findChildViewById(rootView, id) as MaterialTextView? ?: return@run
            id = R.id.tv_buffer_description
            val bufferDescriptionText = Bindings.findChildViewById(rootView, id) as MaterialTextView? ?: return@run
            id = R.id.tv_total
            val totalText = Bindings.findChildViewById(rootView, id) as MaterialTextView? ?: return@run

            // The cast throws if the layout's root is not a LinearLayout.
            binding = ButtonBinding(
                rootView as LinearLayout,
                noBufferButton,
                buffer10Button,
                buffer20Button,
                divider,
                editText,
                itemPriceText,
                bufferHeadingText,
                bufferPercentText,
                bufferAmountText,
                bufferDescriptionText,
                totalText
            )
            return rootView
        }
        // Reached only when a lookup failed, so the fragment gets no view.
        ErrorHelper.fail("Missing required view with ID: " + rootView.resources.getResourceName(id))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view hierarchy from being held by the fragment.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseActivity = activity as AppActivity
        val bundle = requireArguments()
        // API 33 and up use the typed getParcelable; older versions use the deprecated untyped
        // form.
        val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(
                "reg_item",
                RegItem::class.java
            )
        } else {
            @Suppress("DEPRECATION") bundle.getParcelable<RegItem>("reg_item")
        }


        // With no item in the arguments, regItem keeps any earlier value; if it was never set,
        // reading msrpOrPrice below throws.
        if (null != item) {
            regItem = item
        }
        // This display value fills the heading, the percent label and the description.
        val bufferPercent = configRepository.getAppConfig()
            .groupGiftGoalAmountBufferPercentDisplay

        val b = binding ?: return
        val noBufferButton = b.noBufferButton
        val buffer10Button = b.buffer10Button
        val bufferHeadingText = b.bufferHeadingText
        bufferHeadingText.text = baseActivity.getString(
            R.string.gf_registry_buffer_heading,
            bufferPercent
        )
        val bufferPercentText = b.bufferPercentText
        bufferPercentText.text = bufferPercent
        val bufferDescriptionText = b.bufferDescriptionText
        bufferDescriptionText.text = baseActivity.getString(
            R.string.gf_registry_buffer_price,
            bufferPercent
        )
        val actualPrice = regItem.msrpOrPrice
        // The buffer is the configured factor times the item price, rounded; with a factor of 0.1
        // and a price of 50.0 the buffer is 5.0 and the total 55.0.
        val amountToAddForBuffer =
            PriceFormatter.roundPrice(configRepository.getAppConfig().groupGiftGoalAmountBufferPercent * actualPrice)
        val bufferedPrice = actualPrice + amountToAddForBuffer
        val itemPriceText = b.itemPriceText
        itemPriceText.text = PriceFormatter.formatPrice(actualPrice)
        val bufferAmountText = b.bufferAmountText
        bufferAmountText.text = PriceFormatter.formatPrice(amountToAddForBuffer)
        val totalText = b.totalText
        totalText.text = PriceFormatter.formatPrice(bufferedPrice)
        buffer10Button.text = baseActivity.getString(
            R.string.gf_registry_buffer_10_cat,
            PriceFormatter.formatPrice(bufferedPrice)
        )
        // The buffered button gets the total and the no-buffer button gets the plain price, each
        // through its own listener holding this fragment.
        buffer10Button.setOnClickListener(
            AmountClickListener(
                this,
                bufferedPrice
            )
        )
        noBufferButton.text = baseActivity.getString(
            R.string.gf_registry_buffer_no,
            PriceFormatter.formatPrice(actualPrice)
        )
        noBufferButton.setOnClickListener(PriceClickListener(this, actualPrice))

        // allow user to set price for proposed group buy registry item
        val defaultPrice = PriceFormatter.formatPrice(actualPrice).substring(1)
        // defaultPrice drops the first character of the formatted price, so a value like "$50.00"
        // becomes "50.00", while the "$" passed to setup is shown as a separate prefix.
        val editTextField = b.amountInput
        editTextField.setup(
            InputValidator(
                Objects.requireNonNull(
                    editTextField.context
                ),
                InputValidator.ValidationType.PRICE
            ),
            baseActivity.getString(R.string.hint_enter_amount),
            "",
            defaultPrice,
            "$",
            false,
            ValidationTextListener(b)
        )
        // Pre-fills the field with the unbuffered price.
        editTextField.editText.setText(defaultPrice)
        val enabledTextColor = requireContext()
            .getColor(R.color.gray_med)
        editTextField.binding.prefixText
            .setTextColor(enabledTextColor)
        val enabledHintColor = requireContext()
            .getColor(R.color.grey)
        editTextField.updateBackground(enabledHintColor)
        // Restricts input to decimal numbers and shows a Done key, whose action
        // AmountEditorActionListener handles.
        editTextField.editText.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        editTextField.editText.imeOptions =
            EditorInfo.IME_ACTION_DONE
        editTextField.editText.setOnEditorActionListener(
            AmountEditorActionListener(
                this,
                b
            )
        )
        // Validation also runs through the binding when focus changes.
        editTextField.editText
            .onFocusChangeListener = ValidationFocusListener(b)
        // The 20 button alone gets a ButtonGroupListener on the binding rather than a
        // fragment-bound amount listener.
        b.buffer20Button.setOnClickListener(ButtonGroupListener(b))
    }

    /**
     * Stores the CTA listener that applyGoalAmount calls last.
     */
    override fun setOnClickListener(listener: OnCTAClickedInterface) {
        this.listener = listener
    }
}
