/*
 * Saves the switch state as overrideRegistryAsPartner in a copy of the snapshot given at bind
 * time; other fields keep their snapshot values.
 */
package st.babyli.babylist.ui.fragment

import android.widget.CompoundButton
import st.babyli.babylist.model.DebugLocalData

class OverrideRegistryAsPartnerListener(
    private val fragment: DebugFragment,
    private val data: DebugLocalData,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean,
    ) {
        val newDebugLocalData =
            data.copy(
                overrideRegistryAsPartner = isChecked,
            )
        fragment.debugLocalDataRepo.saveData(newDebugLocalData)
    }
}
