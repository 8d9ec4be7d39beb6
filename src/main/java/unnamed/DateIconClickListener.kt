package unnamed

import android.view.View
import st.babyli.babylist.feature.onboarding.DueDateInputFragment

/**
 * A tap on the date field's end icon opens the due date input step's date picker. Kind 1 is the
 * only kind its caller passes.
 */
class DateIconClickListener(val fragment: DueDateInputFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.showDatePicker()
    }
}
