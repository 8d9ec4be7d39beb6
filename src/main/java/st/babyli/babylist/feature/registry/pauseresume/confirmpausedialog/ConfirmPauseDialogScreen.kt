package st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog

import kotlinx.parcelize.Parcelize
import unnamed.AnalyticsEvents.EventLocation
import unnamed.ButtonSize
import unnamed.CircuitUiEvent
import unnamed.CircuitUiState
import unnamed.Screen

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

    /** The sheet's message, button, message type and the analytics location sent with the pause. */
    data class Option(
        val messageRes: Int,
        val buttonSize: ButtonSize,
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
    }
}
