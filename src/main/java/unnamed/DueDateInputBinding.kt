package unnamed

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.checkbox.MaterialCheckBox

/**
 * The views of the due date input step (R.layout.calendar_view) that it keeps: the date field with
 * its dropdown, the continue button and the marketing opt-in checkbox. The step binds it by hand.
 */
class DueDateInputBinding(
    val root: ConstraintLayout?,
    val dropdownViews: DropdownViews,
    val continueButton: AppCompatButton,
    val checkbox: MaterialCheckBox,
)
