package unnamed

import android.content.Context
import android.content.Intent
import st.babyli.babylist.feature.login.LoginActivity

/**
 * The log-in screen asked to confirm the password of an existing account before a Google sign-in
 * goes through: it reads the Google token and the email from the intent.
 */
data class SsoNextDestination(
    val idToken: String,
    val email: String,
) : NavigationDestination {

    override fun createIntent(context: Context): Intent =
        Intent(context, LoginActivity::class.java)
            .putExtra(LoginActivity.EXTRA_GOOGLE_TOKEN, idToken)
            .putExtra("email", email)

    // The token is left out of the text form.
    override fun toString(): String = "SsoNext(email=$email)"
}
