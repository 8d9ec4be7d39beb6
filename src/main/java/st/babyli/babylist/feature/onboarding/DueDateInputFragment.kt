/*
 * Shows the onboarding step where the user picks a date, sets a marketing opt-in and continues.
 * onCreateView binds the calendar_view layout by hand and stops if any required view is missing.
 * onViewCreated then copies the date and opt-in state from the host OnboardingActivity into the
 * views and attaches the click and check listeners. The chosen date is kept both in selectedDate
 * and in the activity's selectedDate, and updateDateText keeps the two in step while a view
 * exists. showDatePicker opens a DatePickerFragment as a child dialog, starting from the current
 * choice or from today, and sets this fragment as its listener.
 */
package st.babyli.babylist.feature.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import st.babyli.babylist.R
import st.babyli.babylist.R.layout
import st.babyli.babylist.R.string
import unnamed.ActionClickListener
import unnamed.Assertions
import unnamed.DateFieldClickListener
import unnamed.DateIconClickListener
import unnamed.DatePickerFragment
import unnamed.DropdownViews
import unnamed.DueDateInputBinding
import unnamed.HiltSupportFragmentBase
import unnamed.LocalZone
import unnamed.MarketingCheckedChangeListener
import unnamed.SerializableInstant
import unnamed.SimpleDate
import androidx.viewbinding.ViewBindings
import unnamed.formatLongDate
import unnamed.toZonedDateTime
import unnamed.toIntClamped
import unnamed.utcNow

class DueDateInputFragment : HiltSupportFragmentBase() {
    /**
     * Set in onViewCreated from the host activity; because it is lateinit, reading it before then
     * throws.
     */
    lateinit var onboardingActivity: OnboardingActivity
    // The setter goes under another JVM name: setSelectedDate below also updates the field.
    @set:JvmName("assignSelectedDate")
    var selectedDate: SimpleDate? = null
    /**
     * Non-null only between onCreateView and onDestroyView; the methods that touch views return
     * early while it is null.
     */
    private var binding: DueDateInputBinding? = null

    /**
     * Each required view is looked up in turn, and its id is held in one shared variable so that a
     * failure message names the first missing view. Three views sit inside the dropdownViews
     * container and five sit directly under the root. Only the dropdown pair, the continue button
     * and the checkbox go into the binding; the others just have to exist.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(layout.calendar_view, container, false)
        val openDatePickerFromDropdown: Int = R.id.dropdownViews
        val openDatePickerFromIcon = ViewBindings.findChildViewById<View>(root, openDatePickerFromDropdown)
        if (openDatePickerFromIcon != null) {
            var dropdown: Int = R.id.datePopup
            val proceedWithoutDate = ViewBindings.findChildViewById<TextInputLayout>(openDatePickerFromIcon, dropdown)
            if (proceedWithoutDate == null) {
                Assertions.fail("Missing required view with ID: " + openDatePickerFromIcon.resources.getResourceName(dropdown))
                return null
            } else {
                dropdown = R.id.dropdown
                val showDatePicker = ViewBindings.findChildViewById<AutoCompleteTextView>(openDatePickerFromIcon, dropdown)
                if (showDatePicker == null) {
                    Assertions.fail("Missing required view with ID: " + openDatePickerFromIcon.resources.getResourceName(dropdown))
                    return null
                } else {
                    dropdown = R.id.show_options_view
                    if (ViewBindings.findChildViewById<MaterialTextView>(openDatePickerFromIcon, dropdown) == null) {
                        Assertions.fail("Missing required view with ID: " + openDatePickerFromIcon.resources.getResourceName(dropdown))
                        return null
                    } else {
                        val checkbox = openDatePickerFromIcon as LinearLayout?
                        val proceed = DropdownViews(proceedWithoutDate, showDatePicker)
                        dropdown = R.id.continueButton
                        val skip = ViewBindings.findChildViewById<AppCompatButton>(root, dropdown)
                        if (skip != null) {
                            dropdown = R.id.marketing_checkbox
                            val docsTitle = ViewBindings.findChildViewById<MaterialCheckBox>(root, dropdown)
                            if (docsTitle != null) {
                                dropdown = R.id.pdp_image_carousel
                                if (ViewBindings.findChildViewById<ImageView>(root, dropdown) != null) {
                                    dropdown = R.id.translatable_test_view
                                    if (ViewBindings.findChildViewById<LinearLayout>(root, dropdown) != null) {
                                        dropdown = R.id.title
                                        if (ViewBindings.findChildViewById<MaterialTextView>(root, dropdown) != null) {
                                            // The cast throws ClassCastException if the layout's
                                            // root is not a ConstraintLayout.
                                            val editGiftRequest = root as ConstraintLayout?
                                            binding = DueDateInputBinding(editGiftRequest, proceed, skip, docsTitle)
                                            return binding!!.root
                                        }
                                    }
                                }
                            }
                        }

                        // Reached when any root-level view is missing. The id variable still holds
                        // that view's id, because each id is assigned just before its check.
                        Assertions.fail("Missing required view with ID: " + root.resources.getResourceName(dropdown))
                        return null
                    }
                }
            }
        } else {
            Assertions.fail("Missing required view with ID: " + root.resources.getResourceName(openDatePickerFromDropdown))
            return null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after they are destroyed; later updateDateText
        // calls then do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment is not attached to an OnboardingActivity.
        onboardingActivity = (activity as OnboardingActivity?)!!
        // Taken before the binding check, so the field matches the activity's date even when no
        // view was built.
        selectedDate = onboardingActivity.selectedDate
        val viewBinding = binding ?: return
        val checkBox = viewBinding.checkbox
        val views = viewBinding.dropdownViews

        val dateDropdown = views.dropdown
        // Keeps the soft keyboard closed when the field gets focus, so the field is driven by its
        // click listener and the end icon rather than by typing.
        dateDropdown.setShowSoftInputOnFocus(false)
        dateDropdown.setOnClickListener(DateFieldClickListener(this, 1))

        val inputLayout = views.inputLayout
        inputLayout.setEndIconOnClickListener(DateIconClickListener(this, 1))

        val continueButton = viewBinding.continueButton
        continueButton.setOnClickListener(ActionClickListener(this, 1))

        // The saved opt-in is applied before the listener is attached, so this initial change does
        // not fire MarketingCheckedChangeListener.
        checkBox.isChecked = onboardingActivity.marketingOptIn
        checkBox.setOnCheckedChangeListener(MarketingCheckedChangeListener(this))

        // Only Pregnancy gets the first text. Every other value, including Surrogacy and null,
        // gets the second.
        val toggleBookmark: String = if (onboardingActivity.journeyType === OnboardingActivity.JourneyType.Pregnancy) {
            onboardingActivity.getString(string.onboarding_marketing_text1)
        } else {
            onboardingActivity.getString(string.onboarding_marketing_text2)
        }

        checkBox.text = toggleBookmark
        val date = selectedDate
        // With no earlier date, the field keeps its layout default.
        if (date != null) updateDateText(date)
        onboardingActivity.updateProgress(28)
    }

    /**
     * Sets the field first, so the value is kept even when updateDateText returns early for lack
     * of a view.
     */
    fun setSelectedDate(date: SimpleDate?) {
        selectedDate = date
        updateDateText(date)
    }

    /**
     * Writes the date into selectedDate and into the activity, then shows it as a long date; null
     * clears the field's text. With no binding it returns before changing any state, so neither
     * the field nor the activity is updated.
     */
    fun updateDateText(date: SimpleDate?) {
        val viewBinding = binding
        if (viewBinding == null) return
        selectedDate = date
        onboardingActivity.selectedDate = selectedDate
        val dateString = date?.formatLongDate() ?: ""
        return viewBinding.dropdownViews.dropdown.setText(dateString)
    }

    fun showDatePicker() {
        // childFragmentManager can only be used while the fragment is added, so calls made at
        // other times are ignored.
        if (!isAdded) return

        var date = selectedDate
        // When nothing has been chosen yet, the picker opens on today's date in the current zone.
        if (date == null) {
            val instant = SerializableInstant.utcNow()
            val currentZone = LocalZone.current()
            date = instant.toZonedDateTime(currentZone)
        }

        val fragment = DatePickerFragment()
        val args = Bundle()
        // The date is passed as its epoch-day count, clamped to Int range, under this key. For
        // example, the epoch day itself sends 0 and the following day sends 1.
        args.putInt("dateMillis", date.date.toEpochDay().toIntClamped())
        args.putBoolean("showClearDate", true)
        fragment.arguments = args
        // Set before show, so the picker has this fragment as its listener from the start.
        fragment.listener = this
        fragment.show(childFragmentManager, DatePickerFragment::class.simpleName)
    }
}
