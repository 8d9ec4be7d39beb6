/*
 * Saves the new avoLogging value to the debug local data repository, then restarts the app process
 * with ProcessPhoenix.
 */
package st.babyli.babylist.ui.fragment

import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import com.jakewharton.processphoenix.ProcessPhoenix
import kotlinx.coroutines.launch
import st.babyli.babylist.App
import st.babyli.babylist.model.DebugLocalData

class AvoLoggingSwitchListener(
    private val fragment: DebugFragment,
    private val data: DebugLocalData,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean,
    ) {
        // The copy is made from the snapshot handed over when the observer bound this switch, so
        // every other field is written back with its value from that time.
        val newDebugLocalData =
            data.copy(
                avoLogging = isChecked,
            )
        fragment.debugLocalDataRepo.saveData(newDebugLocalData)
        // The restart is launched only after saveData has returned.
        fragment.lifecycleScope.launch {
            ProcessPhoenix.triggerRebirth(App.appContext())
        }
    }
}
