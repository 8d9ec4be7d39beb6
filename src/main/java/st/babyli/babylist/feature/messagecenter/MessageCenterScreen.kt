/*
 * Defines the message center screen for Circuit navigation: its screen key, the events its UI can
 * send, the states it renders and the one-off snackbar effects. Every UiState carries an
 * eventSink, through which the UI reports user actions as Event values, and an effectFlow for
 * snackbars. The state takes one of three shapes: Loading, Empty or NonEmpty. The Empty state and
 * callout buttons hold the Event to send, so a tap needs no extra mapping in the UI.
 */
package st.babyli.babylist.feature.messagecenter

import androidx.annotation.StringRes
import unnamed.ButtonStyle as ButtonType
import kotlinx.parcelize.Parcelize
import androidx.compose.ui.text.AnnotatedString
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.compose.material3.SnackbarVisuals
import kotlinx.collections.immutable.ImmutableList

@Parcelize
class MessageCenterScreen : Screen {
    sealed interface Event : CircuitUiEvent {
        data object ScrolledToEnd : Event
        data object OpenBabylistShop : Event
        /**
         * url is nullable, like deeplinkUrl on MessageCenterUiMessage, so a click may carry no
         * destination.
         */
        data class MessageClicked(
            val messageId: Int,
            val url: String?,
            val messageIsRead: Boolean,
            val messageIndex: Int,
            val inboxId: Int,
        ) : Event
        data class MessageViewed(
            val messageId: Int,
            val messageIndex: Int,
            val inboxId: Int,
        ) : Event
        data class MessageDeleted(
            val messageId: Int,
            val inboxId: Int,
        ) : Event
        data object GoBack : Event
        data object OpenCommunicationPreferences : Event
        data object OpenSystemAppSettings : Event
        data object PeekABooAnimationShown : Event
        /**
         * CalloutButton.event is typed to DismissEvent, so a callout button can only send one of
         * these three events.
         */
        sealed interface DismissEvent : Event {
            data object PushDeclined : DismissEvent
            data object OpenSystemAppSettingsAndDismiss : DismissEvent
            data object Dismiss : DismissEvent
        }
    }

    sealed interface UiState : CircuitUiState {
        /**
         * Each state narrows this to MutableSharedFlow, while the shared interface only promises Flow.
         */
        val effectFlow: Flow<SnackbarEffect>
        val eventSink: (Event) -> Unit

        data class Loading(
            override val effectFlow: MutableSharedFlow<SnackbarEffect>,
            override val eventSink: (Event) -> Unit,
        ) : UiState

        /**
         * The CTA action is stored as an Event, so one Empty layout can trigger different actions.
         */
        data class Empty(
            @StringRes val subtitleResId: Int,
            @StringRes val ctaTextResId: Int,
            val onClickCtaEvent: Event,
            override val effectFlow: MutableSharedFlow<SnackbarEffect>,
            override val eventSink: (Event) -> Unit,
        ) : UiState

        /**
         * isLoading can be true while messages are still shown, unlike the separate Loading state,
         * which has no messages.
         */
        data class NonEmpty(
            val inboxId: Int,
            val messages: ImmutableList<MessageCenterUiMessage>,
            val hasMorePages: Boolean,
            val showPeekABoo: Boolean,
            val isLoading: Boolean,
            val calloutContent: CalloutContent?,
            override val effectFlow: MutableSharedFlow<SnackbarEffect>,
            override val eventSink: (Event) -> Unit,
        ) : UiState

        /**
         * headline is optional and buttons may be empty, but text is always required.
         */
        data class CalloutContent(
            val headline: String?,
            val text: String,
            val buttons: ImmutableList<CalloutButton>,
        )
        data class CalloutButton(
            val text: String,
            val event: Event.DismissEvent,
            val buttonType: ButtonType,
        )
    }

    /**
     * captionContentDescription is non-null even when caption is null.
     */
    data class MessageCenterUiMessage(
        val id: Int,
        val title: String?,
        val caption: AnnotatedString?,
        val captionContentDescription: String,
        val deeplinkUrl: String?,
        val thumbnailUrl: String?,
        val isRead: Boolean,
    )

    /**
     * ShowSnackbar wraps Material3 SnackbarVisuals, the type that SnackbarHostState.showSnackbar
     * accepts.
     */
    sealed interface SnackbarEffect {
        data class ShowSnackbar(val visuals: SnackbarVisuals) : SnackbarEffect
    }
}
