package unnamed

import android.os.Bundle
import android.view.View

/**
 * The log-in sheet's other way in: closes the sheet and opens the password form for the address,
 * as log-in does for any address that is not a Gmail one.
 */
class SecondaryActionClickListener(private val sheet: LoginBottomSheet) : View.OnClickListener {
    override fun onClick(view: View?) {
        val activity = sheet.loginActivity ?: return
        sheet.dismiss()
        val bundle = Bundle()
        bundle.putString("email", sheet.userEmail)
        bundle.putBoolean("validation_for_sso_required", false)
        activity.showFragment(LoginPasswordFragment().apply { arguments = bundle }, false)
    }
}
