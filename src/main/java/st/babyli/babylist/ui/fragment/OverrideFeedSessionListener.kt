/*
 * Handles taps on the feed session override switch, reading its already toggled state. On, it
 * opens the session id input dialog. Off, it clears the override, unchecks the wbw switch and
 * shows the snackbar.
 */
package st.babyli.babylist.ui.fragment

import android.view.View
import databinding.FragmentDebugBinding

class OverrideFeedSessionListener(
    private val binding: FragmentDebugBinding,
    private val fragment: DebugFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val isChecked = binding.switchOverrideFeedSession.isChecked

        if (isChecked) {
            DebugFragment.showInputDialog(fragment = fragment, view = view)
        } else {
            fragment.clearFeedSession()
            binding.switchWbw.isChecked = false
            fragment.showSnackbar(view = view)
        }
    }
}
