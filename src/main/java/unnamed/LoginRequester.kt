/*
 * Builds a session request from the email, the password and the config's advertiser id, sends it
 * through the login API and returns its result.
 */
package unnamed

import st.babyli.babylist.model.AppConfigImpl
import timber.log.Timber

class LoginRequester(private val authClient: LoginApi, private val config: AppConfigImpl) {
    suspend operator fun invoke(email: String, password: String, captchaToken: String?): LoginResult {
        var authenticity: Authenticity? = null
        val advertiserId = config.advertiserId
        // Without a captcha token the request carries no authenticity data.
        if (captchaToken != null) {
            authenticity = Authenticity(captchaToken, "recaptcha", "v3")
        }
        val request = UserSessionRequest(email, password, advertiserId, authenticity)
        Timber.v("Initiating login....")
        return authClient.login(request)
    }
}
