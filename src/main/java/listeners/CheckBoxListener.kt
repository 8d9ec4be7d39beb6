package listeners

import android.widget.CompoundButton
import databinding.ArrivalDateBinding
import st.babyli.babylist.feature.menu.child.arrivaldate.EditArrivalDateInteropFragment

/**
 * The "arrival date unknown" box: checking it clears the picked date; either way the note under the
 * box and the submit state follow.
 */
class CheckBoxListener(
    private val fragment: EditArrivalDateInteropFragment,
    private val binding: ArrivalDateBinding,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked && fragment.getDueDate() != null) {
            fragment.onDueDateChanged(null)
        } else {
            fragment.updateSubmitState()
        }
    }
}
