package st.babyli.babylist.feature.login.otp

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.R
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

/**
 * The log-in step that signs in with a one-time code sent to an email address or a phone number.
 */
sealed interface OneTimePasswordScreen : Screen {

    @Parcelize
    data class Email(val address: String) : OneTimePasswordScreen

    @Parcelize
    data class Phone(val number: String) : OneTimePasswordScreen

    enum class ContactType { Email, Phone }

    /**
     * What the step shows: where the code went ([contactInfo], a phone number formatted), the code
     * typed so far, the seconds left before a new code may be asked for, and the outcome of the
     * last try (a wrong code's [errorMessage], [isLocked] after too many tries).
     */
    data class State(
        val contactType: ContactType,
        val contactInfo: String,
        val otpCode: String,
        val cooldownSeconds: Int,
        val isLoading: Boolean,
        val isVerified: Boolean,
        val isLocked: Boolean,
        val errorMessage: String?,
        val isAlternateLoginVisible: Boolean,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState {
        /** The sub-title for where the code went, with the address or number put in it. */
        val subTitleRes: Int
            get() = when (contactType) {
                ContactType.Email -> R.string.otp_sub_title_email
                ContactType.Phone -> R.string.otp_sub_title_phone
            }

        /** The other way to log in: a password after an emailed code, the email after a text. */
        val alternativeLoginRes: Int
            get() = when (contactType) {
                ContactType.Email -> R.string.otp_log_in_with_password
                ContactType.Phone -> R.string.otp_log_in_with_email
            }
    }

    sealed interface Event {
        data class CodeChanged(val code: String) : Event
        data object Submit : Event
        data object ResendCode : Event
        data object OpenMenu : Event
        data object Back : Event
        data object AlternativeLogin : Event
        data object ContactSupport : Event
    }
}
