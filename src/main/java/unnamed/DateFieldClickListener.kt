package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import st.babyli.babylist.feature.menu.child.arrivaldate.EditArrivalDateInteropFragment
import st.babyli.babylist.feature.onboarding.DueDateInputFragment

/**
 * A tap on a date field opens its fragment's date picker. Kind 0 expects an
 * EditArrivalDateInteropFragment, any other kind a DueDateInputFragment; another fragment makes
 * the cast throw ClassCastException.
 */
class DateFieldClickListener(val fragment: Fragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (fragment as EditArrivalDateInteropFragment).showDatePicker()
            else -> (fragment as DueDateInputFragment).showDatePicker()
        }
    }
}
