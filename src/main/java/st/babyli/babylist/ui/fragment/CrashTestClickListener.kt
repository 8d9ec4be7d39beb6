/*
 * On click, builds a TestCrashException whose message carries the current user's id, passes it to
 * g_2.a().c, and shows a long toast.
 */
package st.babyli.babylist.ui.fragment

import O8.g_2
import android.view.View
import android.widget.Toast
import st.babyli.babylist.R
import st.babyli.babylist.model.user.User

class CrashTestClickListener(
    private val user: User,
    private val fragment: DebugFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // For example, userId 42 gives "Test Crash initiated by user: 42".
        val crashMessage = "Test Crash initiated by user: " + user.userId
        g_2.a().c(DebugFragment.TestCrashException(crashMessage))
        Toast.makeText(
            fragment.requireBaseActivity(),
            R.string.debug_crash_snackbar_message,
            Toast.LENGTH_LONG,
        ).show()
    }
}
