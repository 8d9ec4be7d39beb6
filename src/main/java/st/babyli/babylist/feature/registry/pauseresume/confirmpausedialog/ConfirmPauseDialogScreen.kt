package st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog

import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.R
import unnamed.AnalyticsEvents.EventLocation
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.screen.Screen

/**
 * The sheet that offers pausing the registry instead of leaving (deleting the account, or
 * unsubscribing from every email). [ctaType] tells which of the two led here; [eventLocation] is
 * where the sheet was opened from.
 */
@Parcelize
data class ConfirmPauseDialogScreen(
    val eventLocation: EventLocation,
    val ctaType: CtaType,
) : Screen {
    /** What the user was about to do; the fragment reads it from its arguments ("CTA Type"). */
    enum class CtaType { DeleteAccount, CommunicationPreference }

    /** Which message the sheet shows. */
    enum class MessageType { Account, CommunicationPreferences }

    /** The button that goes on with what the user was about to do, by its label. */
    enum class ConfirmButton(@StringRes val labelRes: Int) {
        Account(R.string.delete_account),
        CommunicationPreferences(R.string.confirm_pause_unsubscribe_all),
    }

    /** The sheet's message, its go-on button, message type and the analytics location of the choice. */
    data class Option(
        val messageRes: Int,
        val buttonSize: ConfirmButton,
        val messageType: MessageType,
        val location: EventLocation,
    )

    data class State(
        val isSubmitting: Boolean,
        val option: Option,
        val onEvent: (Event) -> Unit,
    ) : CircuitUiState

    sealed interface Event : CircuitUiEvent {
        data object Dismiss : Event
        /** Pause the registry instead. */
        data object Pause : Event
        /** Go on deleting the account or unsubscribing. */
        data object Continue : Event
    }

    /** The sheet's result when the user goes on deleting the account or unsubscribing. */
    @Parcelize
    data object ContinueResult : PopResult
}
