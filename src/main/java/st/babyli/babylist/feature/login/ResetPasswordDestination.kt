package st.babyli.babylist.feature.login

import android.content.Context
import android.content.Intent
import unnamed.NavigationDestination

/**
 * The log-in's reset-password form for [email]: the log-in activity on top takes it as a new
 * intent (single top) and opens ResetPasswordFragment from its EXTRA_RESET_PASSWORD (handleIntent).
 */
data class ResetPasswordDestination(val email: String) : NavigationDestination {
    override fun createIntent(context: Context): Intent =
        Intent(context, LoginActivity::class.java).putExtra(LoginActivity.EXTRA_RESET_PASSWORD, email)

    override val flags: Int?
        get() = Intent.FLAG_ACTIVITY_SINGLE_TOP
}
