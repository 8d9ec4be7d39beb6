package listeners

import android.view.View
import st.babyli.babylist.feature.menu.child.arrivaldate.EditArrivalDateInteropFragment

/** The calendar icon at the end of the arrival date field opens the date picker. */
class EndIconClickListener(private val fragment: EditArrivalDateInteropFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.showDatePicker()
    }
}
