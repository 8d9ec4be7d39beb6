/*
 * Sends the email, password and reCAPTCHA token to sessionStore, then reports its result through
 * handleLoginResult as an email login.
 */
package st.babyli.babylist.feature.login

import unnamed.AnalyticsEvents

suspend fun LoginViewModel.EmailLoginSubmit(
    action: LoginViewModel.LoginAction.LoginWithPassword,
) {
    val result = sessionStore(
        email = action.email,
        password = action.password,
        captchaToken = action.recaptchaToken
    )
    // The auth method and event location passed here identify this path as the email-and-password
    // submit step.
    handleLoginResult(result, AnalyticsEvents.AuthMethod.EMAIL, AnalyticsEvents.EventLocation.LOG_IN_MINUS_SUBMIT_EMAIL_PASSWORD)
}
