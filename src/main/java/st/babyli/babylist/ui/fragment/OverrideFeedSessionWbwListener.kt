/*
 * Handles taps on the wbw switch. On, it sets both overrides and stores "wbw" as the overriding
 * session id. Off, it clears the override through clearFeedSession. In both cases it refreshes the
 * feed, shows the snackbar, and copies the wbw state onto the feed override switch.
 */
package st.babyli.babylist.ui.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import databinding.FragmentDebugBinding
import kotlinx.coroutines.launch

class OverrideFeedSessionWbwListener(
    private val binding: FragmentDebugBinding,
    private val fragment: DebugFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val isChecked = binding.switchWbw.isChecked

        // When the fragment has no binding, everything is skipped except the final copy of the
        // state onto the feed override switch.
        fragment.binding?.let { currentBinding ->
            if (isChecked) {
                val oldDebugLocalData = fragment.debugLocalDataRepo.getData()
                // If no data is stored, nothing is saved, but the label still shows "wbw".
                oldDebugLocalData?.let {
                    val newDebugLocalData =
                        it.copy(
                            overrideFeedSession = isChecked,
                            overrideFeedSessionWbw = isChecked,
                            overridingFeedSessionId = "wbw",
                        )
                    fragment.debugLocalDataRepo.saveData(newDebugLocalData)
                }
                currentBinding.textFeedSessionId.text = "wbw"
            } else {
                fragment.clearFeedSession()
            }

            fragment.lifecycleScope.launch {
                fragment.feedRepo.refreshFeed()
            }
            fragment.showSnackbar(view = currentBinding.switchWbw)
        }
        // Runs even when the fragment's binding is null, so the two switches always end up
        // matching.
        binding.switchOverrideFeedSession.isChecked = binding.switchWbw.isChecked
    }
}
