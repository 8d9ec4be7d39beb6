package unnamed

import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.screen.Screen

/**
 * The log-in screen's phone-or-email step: one field for a phone number or an email address, and
 * the button that sends a one-time code to it.
 */
@Parcelize
data object LoginPhoneOrEmailScreen : Screen {
    sealed interface Event {
        data object Submit : Event
    }
}
