/*
 * Opens the feed session input dialog on tap only when the user repository holds a user; otherwise
 * the tap does nothing.
 */
package st.babyli.babylist.ui.fragment

import android.view.View

class ShowInputDialogClickListener(private val fragment: DebugFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val userRepo = fragment.userRepo
        if (userRepo.getUser() != null) {
            DebugFragment.showInputDialog(fragment = fragment, view = view)
        }
    }
}
