package listeners

import kotlinx.datetime.LocalDate
import st.babyli.babylist.feature.menu.child.arrivaldate.EditArrivalDateInteropFragment

/** Told each time the arrival date form's date changes: the submit state is worked out again. */
class DueDateProvider(private val fragment: EditArrivalDateInteropFragment) : (LocalDate?) -> Unit {
    override fun invoke(dueDate: LocalDate?) {
        fragment.updateSubmitState()
    }
}
