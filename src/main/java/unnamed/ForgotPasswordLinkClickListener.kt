package unnamed

import android.os.Bundle
import android.view.View

/** The log-in sheet's forgot-password link: closes the sheet and opens the reset form for the address. */
class ForgotPasswordLinkClickListener(private val sheet: LoginBottomSheet) : View.OnClickListener {
    override fun onClick(view: View?) {
        val activity = sheet.loginActivity ?: return
        sheet.dismiss()
        val arguments = Bundle()
        arguments.putString("email", sheet.userEmail)
        activity.showFragment(ResetPasswordFragment().apply { this.arguments = arguments }, true)
    }
}
