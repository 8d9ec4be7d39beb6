package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import st.babyli.babylist.R
import st.babyli.babylist.feature.login.LoginActivity

/**
 * Shown by the log-in screen when the address it was given has no account: the address (the
 * "email" argument), a sign-up button that leaves log-in for onboarding, and one that closes the
 * prompt to try another address.
 */
class NoAccountDialogFragment : DialogFragment() {

    lateinit var loginActivity: LoginActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity is not the log-in screen.
        loginActivity = requireActivity() as LoginActivity
    }

    fun close() {
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val email = arguments?.getString("email").orEmpty()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.no_account_title) })
            addView(TextView(context).apply { text = getString(R.string.no_account_message, email) })
            addView(Button(context).apply {
                setText(R.string.no_account_sign_up)
                setOnClickListener(LoginSignUpClickListener(this@NoAccountDialogFragment))
            })
            addView(Button(context).apply {
                setText(R.string.no_account_try_again)
                setOnClickListener { close() }
            })
        }
    }
}
