/*
 * Turns the inbox repository's paging state into one of three UI states: Loading while it has no
 * value, Empty when the inbox has no messages, and NonEmpty with mapped rows otherwise. A
 * MessageCenterHandler, created once per composition, receives every event together with a
 * PresenterState whose two MutableStates it may write. Those writes recompose present(), changing
 * the callout and the loading flag. A refresh is started once when the presenter enters
 * composition. SharedPreferences flags decide whether the peek animation plays and whether the
 * push-disabled callout is offered.
 */
package st.babyli.babylist.feature.messagecenter

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.text.AnnotatedString
import androidx.core.app.NotificationManagerCompat
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableSharedFlow
import st.babyli.babylist.R
import st.babyli.babylist.feature.communicationprefs.CommunicationPreferencesScreen
import st.babyli.babylist.feature.messagecenter.MessageCenterScreen.Event.DismissEvent
import st.babyli.babylist.feature.messagecenter.MessageCenterScreen.UiState
import st.babyli.babylist.model.PagingDataResult
import st.babyli.babylist.model.hasMorePages
import st.babyli.babylist.model.valueOrNull
import unnamed.ButtonStyle
import unnamed.DeeplinkNavigator
import unnamed.MessageCenterInboxRepository
import unnamed.ResultChannel
import unnamed.StringResolver

/**
 * The message center's inbox: loads the inbox when shown, maps its messages to rows, offers the
 * push-disabled callout while the app's notifications are off and it was not dismissed, and hands
 * every event to [MessageCenterHandler].
 */
class MessageCenterPresenter(
    private val navigator: Navigator,
    private val repository: MessageCenterInboxRepository,
    private val handlerFactory: MessageCenterHandler.Factory,
    private val prefs: SharedPreferences,
    private val resources: StringResolver,
    private val router: DeeplinkNavigator,
) : Presenter<UiState> {

    /** What the handler writes: the callout shown ([pendingAction]) and the delete's loading flag. */
    class PresenterState(
        val pendingAction: MutableState<UiState.CalloutContent?>,
        val visible: MutableState<Boolean>,
    )

    /**
     * A fun interface; each screen supplies its own navigator.
     */
    fun interface Factory {
        fun create(navigator: Navigator): MessageCenterPresenter
    }

    /**
     * No replay and no buffer: emitting with no collector drops the effect, and emitting to
     * collectors suspends until they take it. All three UI states share this one instance, so
     * collection continues across state changes.
     */
    private val effects = MutableSharedFlow<MessageCenterScreen.SnackbarEffect>()

    @Composable
    override fun present(): UiState {
        val scope = rememberCoroutineScope()
        // Remembered so the same result channel survives recomposition; the answering navigator's
        // own callback does nothing, and the channel is passed to the handler.
        val preferences = remember { ResultChannel<CommunicationPreferencesScreen.Result>() }
        preferences.rememberAnsweringNavigator(navigator, CommunicationPreferencesScreen.Result::class) {}
        // Created once, with the first composition's scope and navigator.
        val handler = remember { handlerFactory.create(navigator, scope, preferences) }
        // The callout is computed only on first composition, so a later change to the notification
        // setting is not picked up here; it changes only through pendingAction.
        val state = remember {
            PresenterState(mutableStateOf(pushDisabledCallout()), mutableStateOf(false))
        }
        // Keyed on Unit, so the refresh runs once each time the presenter enters composition, not
        // on recomposition.
        LaunchedEffect(Unit) { repository.refresh() }
        val inbox = repository.inboxState.collectAsState().value
        val eventSink: (MessageCenterScreen.Event) -> Unit = { handler.handleEvent(it, state) }
        val value = inbox.valueOrNull
        // The order matters: a missing value is checked before the message list, and an empty list
        // before mapping.
        return when {
            value == null -> UiState.Loading(effects, eventSink)
            value.messages.isEmpty() -> UiState.Empty(
                R.string.message_center_empty_subtitle,
                R.string.message_center_empty_cta,
                MessageCenterScreen.Event.OpenBabylistShop,
                effects,
                eventSink,
            )
            else -> UiState.NonEmpty(
                inboxId = value.id,
                messages = value.messages.map { message ->
                    MessageCenterScreen.MessageCenterUiMessage(
                        id = message.id,
                        title = message.title,
                        caption = message.caption?.let { AnnotatedString(it) },
                        captionContentDescription = message.caption.orEmpty(),
                        deeplinkUrl = message.deeplinkUrl,
                        thumbnailUrl = message.thumbnailUrl,
                        isRead = message.readAt != null,
                    )
                }.toImmutableList(),
                hasMorePages = inbox.hasMorePages,
                showPeekABoo = !prefs.getBoolean("has_seen_message_center_peek_animation", false),
                isLoading = state.visible.value || inbox is PagingDataResult.LoadingMore,
                calloutContent = state.pendingAction.value,
                effectFlow = effects,
                eventSink = eventSink,
            )
        }
    }

    /** The callout offered while the app's notifications are off, until one of its paths dismisses it. */
    private fun pushDisabledCallout(): UiState.CalloutContent? {
        // Either a stored dismissal or notifications being enabled suppresses the callout; a
        // missing preference counts as not dismissed.
        if (prefs.getBoolean("has_dismissed_push_disabled_banner", false) ||
            NotificationManagerCompat.from(router.context).areNotificationsEnabled()
        ) {
            return null
        }
        return UiState.CalloutContent(
            resources.getString(R.string.push_disabled_banner_title),
            resources.getString(R.string.push_disabled_banner_text),
            persistentListOf(
                UiState.CalloutButton(resources.getString(R.string.push_disabled_banner_turn_on), DismissEvent.OpenSystemAppSettingsAndDismiss, ButtonStyle.Primary),
                UiState.CalloutButton(resources.getString(R.string.push_disabled_banner_decline), DismissEvent.PushDeclined, ButtonStyle.Secondary),
            ),
        )
    }
}
