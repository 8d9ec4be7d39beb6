/*
 * Validates the login password, showing an error and stopping if it is empty or shorter than eight
 * characters; otherwise it hides the keyboard, logs the submit event and passes email, password
 * and Google ID token to LoginActivity.
 */
package unnamed

import st.babyli.babylist.feature.login.LoginActivity
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents.AuthMethod as CatalogLoadState

class SubmitHandler(
    val receiver: LoginPasswordFragment
) : () -> Unit {
    override fun invoke() {
        val passwordState = receiver.passwordState
        val errorState = receiver.errorState
        if (passwordState.value.isEmpty()) {
            errorState.value = receiver.getString(R.string.missing_password)
            return
        }
        // A seven-character password fails here; eight characters pass.
        if (passwordState.value.length < 8) {
            errorState.value = receiver.getString(R.string.password_error)
            return
        }
        (receiver.requireActivity() as LoginActivity).hideKeyboard(null)
        // With SSO required the event is the verify-email location with GOOGLE, otherwise the
        // submit location with EMAIL.
        EventTracker.trackScreen(
            EventTracker.Provider2.getInstance(),
            if (receiver.isSsoRequired()) EventLocation.LOG_IN_MINUS_VERIFY_EMAIL_PASSWORD else EventLocation.LOG_IN_MINUS_SUBMIT_EMAIL_PASSWORD,
            if (receiver.isSsoRequired()) CatalogLoadState.GOOGLE else CatalogLoadState.EMAIL,
            null,
            null
        )
        (receiver.requireActivity() as LoginActivity).onFormSubmit(receiver.emailState.value, passwordState.value, null, receiver.googleIdToken)
    }
}
