/*
 * Saves the switch state as showAdditionalScrapedData in a copy of the snapshot given at bind
 * time; other fields keep their snapshot values.
 */
package st.babyli.babylist.ui.fragment

import android.widget.CompoundButton
import st.babyli.babylist.model.DebugLocalData

class ShowAdditionalScrapedDataListener(
    private val fragment: DebugFragment,
    private val data: DebugLocalData,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean,
    ) {
        val newDebugLocalData =
            data.copy(
                showAdditionalScrapedData = isChecked,
            )
        fragment.debugLocalDataRepo.saveData(newDebugLocalData)
    }
}
