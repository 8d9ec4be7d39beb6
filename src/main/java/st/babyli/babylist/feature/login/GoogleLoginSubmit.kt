/*
 * Builds a UserSessionRequest from the action's credentials, the Google token and app config
 * values, then logs in through the session. The result goes to handleLoginResult, tagged as a
 * Google login at the verify-password step.
 */
package st.babyli.babylist.feature.login

import unnamed.AnalyticsEvents
import unnamed.Authenticity
import timber.log.Timber
import unnamed.UserSessionRequest

suspend fun LoginViewModel.GoogleLoginSubmit(
    action: LoginViewModel.LoginAction.VerifyPassword,
) {
    val prefs = preferences
    val appConfig = prefs.appConfig
    // Authenticity exists only when a reCAPTCHA token came with the action, so the request is also
    // sent without it.
    val authenticity = action.recaptchaToken?.let { Authenticity(it, "recaptcha", "v3") }
    val request = UserSessionRequest(
        email = action.email,
        password = action.password,
        advertiserId = appConfig.advertiserId,
        authenticity = authenticity,
        credential = action.googleToken,
        clientId = appConfig.ssoClientId,
    )
    Timber.v("Initiating login....")
    // login suspends until the session answers, and handleLoginResult receives whatever result it
    // returns.
    val result = prefs.session.login(request)
    handleLoginResult(result, AnalyticsEvents.AuthMethod.GOOGLE, AnalyticsEvents.EventLocation.LOG_IN_MINUS_VERIFY_EMAIL_PASSWORD)
}
