/*
 * Describes the Circuit screen for inviting guests to one event, keyed by `eventId` and the
 * analytics location it was opened from. `State` carries the share options and an event sink. The
 * UI sends `InviteGuestsEvent`s, and leaving the screen produces an `InviteGuestsNavEvent` as its
 * `PopResult`. `ShareOptionsBuilder` pairs each share button type with the share event it fires.
 * `linkCopiedOption` is a separate fixed pairing for the link-copied button.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.AnalyticsEvents
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import unnamed.ShareButtonType
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class InviteGuestsScreen(
    val eventId: String,
    val from: AnalyticsEvents.EventLocation,
) : Screen {

    object ShareOptionsBuilder {
        /**
         * Returns exactly four options in this order: ShareTo, Messages, Email, WhatsApp. Every
         * option carries the same `title` and `url`, so `build("Shower", "u")` gives four events
         * that each hold ("Shower", "u"). `CopyLink` and `LinkCopied` are not produced here.
         */
        fun build(title: String, url: String) = listOf(
            ShareOption(ShareButtonType.ShareTo, InviteGuestsEvent.ShareEvent.ShareTo(title, url)),
            ShareOption(ShareButtonType.Messages, InviteGuestsEvent.ShareEvent.Messages(title, url)),
            ShareOption(ShareButtonType.Email, InviteGuestsEvent.ShareEvent.Email(title, url)),
            ShareOption(ShareButtonType.WhatsApp, InviteGuestsEvent.ShareEvent.WhatsApp(title, url)),
        )
    }

    data class State(
        val shareOptions: List<ShareOption>,
        val eventSink: (InviteGuestsEvent) -> Unit
    ) : CircuitUiState {
        /**
         * This no-argument state has no share options, and its sink drops every event.
         */
        constructor() : this(emptyList(), {})
    }

    /**
     * `ShareOption` can be parcelled because its event type, `ShareEvent`, is itself `Parcelable`.
     */
    @Parcelize
    data class ShareOption(
        val shareButtonType: ShareButtonType,
        val onClickEvent: InviteGuestsEvent.ShareEvent
    ) : Parcelable

    sealed interface InviteGuestsEvent : CircuitUiEvent {
        data object Dismiss : InviteGuestsEvent
        data object PhoneContactsClicked : InviteGuestsEvent
        data object EnterManuallyClicked : InviteGuestsEvent

        /**
         * Only share events are `Parcelable`, because they are the only events stored inside a
         * `ShareOption`.
         */
        sealed interface ShareEvent : InviteGuestsEvent, Parcelable {
            @Parcelize
            data class CopyLink(val url: String) : ShareEvent

            @Parcelize
            data object LinkCopied : ShareEvent

            @Parcelize
            data class ShareTo(val title: String, val url: String) : ShareEvent

            @Parcelize
            data class Messages(val title: String, val url: String) : ShareEvent

            @Parcelize
            data class Email(val title: String, val url: String) : ShareEvent

            @Parcelize
            data class WhatsApp(val title: String, val url: String) : ShareEvent
        }

    }

    /**
     * As `PopResult`s these are returned when the screen pops, and `NavEventHandler` forwards them
     * to the overlay that opened it.
     */
    sealed interface InviteGuestsNavEvent : PopResult {
        @Parcelize
        data object Dismiss : InviteGuestsNavEvent

        @Parcelize
        data object GoToInviteContacts : InviteGuestsNavEvent

        @Parcelize
        data object GoToAddGuest : InviteGuestsNavEvent
    }

    companion object {
        /**
         * This option is built here rather than by `ShareOptionsBuilder`, and it pairs the
         * `LinkCopied` button type with the `LinkCopied` event, which takes no url.
         */
        val linkCopiedOption = ShareOption(
            ShareButtonType.LinkCopied,
            InviteGuestsEvent.ShareEvent.LinkCopied,
        )
    }
}
