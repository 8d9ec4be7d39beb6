/*
 * Resumes post-login handling on the activity, passing false to resolvePostLogin.
 */
package unnamed

import st.babyli.babylist.feature.login.LoginActivity

class LoginContinuation(val activity: LoginActivity) {
    suspend fun run() {
        activity.resolvePostLogin(false)
    }
}
