package st.babyli.babylist.feature.messagecenter

import android.content.SharedPreferences
import androidx.core.content.edit
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import st.babyli.babylist.R
import st.babyli.babylist.feature.communicationprefs.CommunicationPreferencesScreen
import st.babyli.babylist.model.PagingDataResult
import st.babyli.babylist.model.messagecenter.MessageCenterInbox
import st.babyli.babylist.model.valueOrNull
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents
import unnamed.ErrorReporter
import unnamed.ContextProvider
import unnamed.DeeplinkNavigator
import unnamed.EventLocationDestination
import unnamed.InstantClock
import unnamed.MessageCenterInboxRepository
import unnamed.PushNotificationSettingsDestination
import unnamed.ResultChannel
import unnamed.ScreenNavigator
import unnamed.SerializableInstant
import unnamed.SlotClickTracking
import unnamed.SlotImpressionTracking
import unnamed.StringResolver
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.persistentListOf
import unnamed.setBoolean

class MessageCenterHandler
    @AssistedInject
    constructor(
        @Assisted val navigator: ScreenNavigator,
        @Assisted val scope: ContextProvider,
        @Assisted val preferencesLauncher: ResultChannel<CommunicationPreferencesScreen.Result>,
        private val repository: MessageCenterInboxRepository,
        private val prefs: SharedPreferences,
        private val analytics: EventTracker,
        private val errorReporter: ErrorReporter,
        private val resources: StringResolver,
        private val router: DeeplinkNavigator,
    ) {
        // Handles one screen event; state supplies the banner and loading holders that some events
        // write.
        fun handleEvent(
            event: MessageCenterScreen.Event,
            state: MessageCenterPresenter.PresenterState,
        ) {
            val pendingAction = state.pendingAction
            when (event) {
                is MessageCenterScreen.Event.Back -> navigator.pop(null)
                is MessageCenterScreen.Event.LoadMore ->
                    scope.launch {
                        repository.loadNextPage()
                    }
                is MessageCenterScreen.Event.MessageViewed ->
                    scope.launch {
                        // Positions are reported 1-based, so the item at index 0 is tracked as 1.
                        EventTracker.runTracking(
                            SlotImpressionTracking(
                                event.position + 1,
                                event.messageId.toString(),
                                event.messageType.toString(),
                                analytics,
                            ),
                        )
                    }
                is MessageCenterScreen.Event.MessageClicked -> {
                    val messageId = event.messageId
                    // Messages already read skip both the local update and the server sync.
                    if (!event.isRead) {
                        // Mark the message as read in the cached inbox, then sync it in the background.
                        val inboxFlow = repository.inboxFlow
                        // Compare-and-set loop: if another writer changes the inbox between the
                        // read and the set, retry on the fresh value so neither update is lost.
                        while (true) {
                            val current = inboxFlow.value
                            var updated = current
                            // Only a Success result is rewritten; any other state is written back
                            // unchanged, so the set succeeds and the loop exits.
                            if (current is PagingDataResult.Success) {
                                // A null inbox gives an empty list, so nothing is marked.
                                val messages = (current.valueOrNull as MessageCenterInbox?)?.messages ?: emptyList()
                                updated =
                                    MessageCenterInboxRepository.withMessages(
                                        current,
                                        messages.map { message ->
                                            if (message.id == messageId) {
                                                // The read time is set locally before the server
                                                // call, so the message shows as read at once.
                                                message.copy(readAt = SerializableInstant(InstantClock.now()))
                                            } else {
                                                message
                                            }
                                        },
                                    )
                            }
                            if (inboxFlow.compareAndSet(current, updated)) break
                        }
                        // Launched in the repository's scope, not the screen's scope.
                        repository.scope.launch {
                            repository.markMessageRead(messageId)
                        }
                    }
                    // Navigation happens only when the message has a deep link.
                    event.deepLink?.let { deepLink ->
                        router.navigateWithDefaults(
                            deepLink,
                            AnalyticsEvents.EventLocation.MESSAGE_CENTER_INBOX,
                        )
                    }
                    // The click is tracked for every message, whether or not it was unread or had
                    // a link.
                    EventTracker.runTracking(
                        SlotClickTracking(
                            event.position + 1,
                            messageId.toString(),
                            event.messageType.toString(),
                            analytics,
                        ),
                    )
                }
                is MessageCenterScreen.Event.OpenCommunicationPreferences ->
                    preferencesLauncher.launch(CommunicationPreferencesScreen())
                is MessageCenterScreen.Event.DeleteMessage ->
                    scope.launch {
                        // Deletion runs in a coroutine because it suspends while toggling the
                        // loading flag.
                        fetchWithLoading(event, state)
                    }
                is MessageCenterScreen.Event.PeekAnimationSeen -> prefs.setBoolean("has_seen_message_center_peek_animation", true)
                is MessageCenterScreen.Event.SettingsClicked -> router.launchDestination(EventLocationDestination(AnalyticsEvents.EventLocation.MESSAGE_CENTER_INBOX), null)
                is MessageCenterScreen.Event.EnablePushClicked -> router.launchDestination(PushNotificationSettingsDestination, null)
                is MessageCenterScreen.Event.PushBanner -> {
                    when (event) {
                        is MessageCenterScreen.Event.PushBanner.CloseClicked -> {
                            val secondaryAction =
                                MessageCenterScreen
                                    .BannerModel
                                    .Action(
                                        resources.getString(R.string.push_disabled_banner_action_only),
                                        MessageCenterScreen.Event.PushBanner.ActionClicked,
                                        MessageCenterScreen.BannerModel.Action.Style.PRIMARY_INVERTED,
                                    )
                            // Closing does not clear the banner; it swaps in a shorter banner with
                            // one action that still leads to push settings.
                            pendingAction.value =
                                MessageCenterScreen.BannerModel.Content(
                                    null,
                                    resources.getString(R.string.push_disabled_banner_action),
                                    persistentListOf(secondaryAction),
                                )
                            // Every banner path stores this flag, so closing, dismissing or acting
                            // all count as dismissal.
                            prefs.edit { putBoolean("has_dismissed_push_disabled_banner", true) }
                        }
                        is MessageCenterScreen.Event.PushBanner.Dismissed -> {
                            prefs.edit { putBoolean("has_dismissed_push_disabled_banner", true) }
                            pendingAction.value = null
                        }
                        is MessageCenterScreen.Event.PushBanner.ActionClicked -> {
                            prefs.edit { putBoolean("has_dismissed_push_disabled_banner", true) }
                            pendingAction.value = null
                            router.launchDestination(PushNotificationSettingsDestination, null)
                        }
                    }
                }
            }
        }

        // Shows loading while the delete runs; a failed Result is reported and loading is cleared
        // after success or failure.
        private suspend fun fetchWithLoading(
            action: MessageCenterScreen.Event.DeleteMessage,
            state: MessageCenterPresenter.PresenterState,
        ) {
            state.visible.value = true
            repository.deleteMessage(action.messageId, action.index).onFailure { errorReporter.showThrowable(it) }
            state.visible.value = false
        }

        // Only the navigator, scope and preferences channel are given per screen; the rest are
        // injected.
        @AssistedFactory
        interface Factory {
            fun create(
                navigator: ScreenNavigator,
                scope: ContextProvider,
                preferencesLauncher: ResultChannel<CommunicationPreferencesScreen.Result>,
            ): MessageCenterHandler
        }
    }
