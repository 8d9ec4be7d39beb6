/*
 * Defines a Circuit screen keyed by an email address, the UI state it renders and the events its
 * UI sends back. The screen starts from the email it was given. State carries form values, loading
 * and error flags, and an eventSink. The UI calls that eventSink with Event values, which cover
 * edits, submit, navigation and reCAPTCHA results.
 */
package st.babyli.babylist.feature.login.loginwithpassword

import kotlinx.parcelize.Parcelize

import unnamed.NavigationDestination
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

/**
 * Parcelize lets the screen and its email be saved and restored with the navigation stack.
 */
@Parcelize
data class LoginWithPasswordScreen(val email: String) : Screen {
    /**
     * Every user interaction is sent through eventSink rather than by changing these fields
     * directly.
     */
    data class State(
        val email: String,
        val password: String,
        val showPassword: Boolean,
        val isLoading: Boolean,
        val shouldLoadRecaptcha: Boolean,
        val passwordFieldError: String?,
        val emailFieldError: String?,
        val showPersonalFinanceOnlyDialog: Boolean,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState

    sealed interface Event : CircuitUiEvent {
        data class EmailChanged(val email: String) : Event
        data class PasswordChanged(val password: String) : Event
        data object TogglePasswordVisibility : Event
        data object SubmitClicked : Event
        data object ForgotPasswordClicked : Event
        data object BackClicked : Event
        /**
         * The token is nullable, so this event also reports when no token was obtained.
         */
        data class RecaptchaTokenReceived(val token: String?) : Event
        data object DismissPersonalFinanceOnlyDialog : Event
        /** Opens the single sign-on help page at faqUrl. */
        data class RequestSsoSupport(val faqUrl: String) : Event
        /** Leaves the screen for [dest]. */
        data class GoTo(val dest: NavigationDestination) : Event
    }
}
