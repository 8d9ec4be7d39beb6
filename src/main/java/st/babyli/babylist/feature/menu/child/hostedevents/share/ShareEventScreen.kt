/*
 * Defines the parcelable key for the share screen (event id plus origin location), the UI state
 * the presenter emits, and the events the UI sends back. Each ShareOption pairs a button type with
 * the click event it fires, so the UI can send option.onClickEvent to the state's sink without
 * knowing its payload.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.share

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import unnamed.AnalyticsEvents.EventLocation
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import unnamed.ShareButtonType
import com.slack.circuit.runtime.CircuitUiState

@Deprecated("")
@Parcelize
data class ShareEventScreen(
    val eventId: String,
    val from: EventLocation,
) : Screen {
    data class State(
        val isLoading: Boolean,
        val eventTitle: String,
        val displayUrl: String,
        val socialImageUrl: String?,
        val shareOptions: List<ShareOption>,
        val eventSink: (ShareScreenEvent) -> Unit,
    ) : CircuitUiState {
        /**
         * A loading placeholder with no options and a no-op sink.
         */
        constructor() : this(
            isLoading = true,
            eventTitle = "",
            displayUrl = "",
            socialImageUrl = null,
            shareOptions = emptyList(),
            eventSink = {},
        )
    }

    sealed interface ShareScreenEvent : CircuitUiEvent {
        data object BackClicked : ShareScreenEvent

        /**
         * Parcelable so ShareOption, which holds one, can itself be parcelized.
         */
        sealed interface ShareClickEvent : ShareScreenEvent, Parcelable {
            @Parcelize
            data class CopyLink(val url: String) : ShareClickEvent

            @Parcelize
            data object LinkCopied : ShareClickEvent

            @Parcelize
            data class ShareTo(val title: String, val url: String) : ShareClickEvent

            @Parcelize
            data class Messages(val title: String, val url: String) : ShareClickEvent

            @Parcelize
            data class Email(val title: String, val url: String) : ShareClickEvent

            @Parcelize
            data class WhatsApp(val title: String, val url: String) : ShareClickEvent
        }
    }

    @Parcelize
    data class ShareOption(
        val shareButtonType: ShareButtonType,
        val onClickEvent: ShareScreenEvent.ShareClickEvent,
    ) : Parcelable

    companion object {
        /**
         * A single shared instance, which the presenter puts in place of CopyLink after the link
         * is copied.
         */
        val linkCopiedOption = ShareOption(
            shareButtonType = ShareButtonType.LinkCopied,
            onClickEvent = ShareScreenEvent.ShareClickEvent.LinkCopied,
        )
    }
}
