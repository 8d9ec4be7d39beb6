package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import st.babyli.babylist.R
import st.babyli.babylist.feature.onboarding.CreateAccountFragment

/**
 * Shown by the sign-up form when the Google account picked there already has an account: it
 * names the account's email (argument "email") and offers to log in to it with that Google
 * sign-in (SignUpClickListener, through the form that opened it, its [listener]) or to go back to
 * the form.
 */
class AccountExistsDialogFragment : DialogFragment() {

    /** The sign-up form that opened the dialog; the log-in goes through its Google credential. */
    @JvmField
    var listener: CreateAccountFragment? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val email = arguments?.getString("email").orEmpty()
        val logIn = SignUpClickListener(this)
        return AlertDialog.Builder(requireContext())
            .setTitle(email)
            .setMessage(R.string.account_exists_message)
            .setPositiveButton(R.string.login_submit) { _, _ -> logIn.onClick(null) }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    /** Closes the keyboard the sign-up form left open. */
    fun hideKeyboard() {
        val activity = activity ?: return
        val focused = activity.currentFocus ?: return
        val keyboard = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        keyboard.hideSoftInputFromWindow(focused.windowToken, 0)
    }
}
