/*
 * Turns each message center screen event into navigation, inbox repository calls, preference
 * writes or analytics tracking. Background work runs on the injected ContextProvider through
 * launch, while the read-marking sync uses the repository's own scope. The presenter's state is
 * shared: its pendingAction holds the push-disabled callout, and visible is raised only while a
 * message deletion runs. Clicking an unread message first rewrites the cached inbox through a
 * compare-and-set loop and then syncs the read state. Dismissing the push banner either shows a
 * follow-up callout or clears it, and it always persists the dismissal.
 */
package st.babyli.babylist.feature.messagecenter

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.core.content.edit
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import st.babyli.babylist.R
import st.babyli.babylist.ui.activity.CatalogActivity
import st.babyli.babylist.feature.communicationprefs.CommunicationPreferencesScreen
import st.babyli.babylist.model.PagingDataResult
import st.babyli.babylist.model.messagecenter.MessageCenterInbox
import st.babyli.babylist.model.valueOrNull
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents
import unnamed.ErrorReporter
import unnamed.ContextProvider
import unnamed.DeeplinkNavigator
import unnamed.InstantClock
import unnamed.MessageCenterInboxRepository
import unnamed.PushNotificationSettingsDestination
import unnamed.ResultChannel
import com.slack.circuit.runtime.Navigator
import unnamed.SlotClickTracking
import unnamed.SlotImpressionTracking
import unnamed.StringResolver
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.persistentListOf
import st.babyli.babylist.feature.messagecenter.MessageCenterScreen.Event.DismissEvent
import st.babyli.babylist.feature.messagecenter.MessageCenterScreen.UiState
import unnamed.ButtonStyle as ButtonType
import unnamed.putBoolean

/**
 * The three assisted parameters come from each caller through Factory, and Dagger injects the
 * rest.
 */
class MessageCenterHandler
    @AssistedInject
    constructor(
        @Assisted val navigator: Navigator,
        @Assisted val scope: ContextProvider,
        @Assisted val preferencesLauncher: ResultChannel<CommunicationPreferencesScreen.Result>,
        private val repository: MessageCenterInboxRepository,
        private val prefs: SharedPreferences,
        private val analytics: EventTracker,
        private val errorReporter: ErrorReporter,
        private val resources: StringResolver,
        private val router: DeeplinkNavigator,
    ) {
        // Returns without waiting for the launched work, so callers see repository and tracking
        // results only through later state.
        fun handleEvent(
            event: MessageCenterScreen.Event,
            state: MessageCenterPresenter.PresenterState,
        ) {
            // Read once before dispatch. Only the DismissEvent branches use it, to replace or
            // clear the callout.
            val pendingAction = state.pendingAction
            when (event) {
                is MessageCenterScreen.Event.GoBack -> navigator.pop()
                is MessageCenterScreen.Event.ScrolledToEnd ->
                    scope.launch {
                        // Launched on every ScrolledToEnd event, with no check here for a load
                        // that is already in flight.
                        repository.loadNextPage()
                    }
                is MessageCenterScreen.Event.MessageViewed ->
                    scope.launch {
                        // Positions are reported 1-based, so the message at index 0 is tracked as
                        // slot 1.
                        EventTracker.runTracking(
                            SlotImpressionTracking(
                                event.messageIndex + 1,
                                event.messageId.toString(),
                                event.inboxId.toString(),
                                analytics,
                            ),
                        )
                    }
                is MessageCenterScreen.Event.MessageClicked -> {
                    val messageId = event.messageId
                    // Messages that are already read skip both the local rewrite and the server
                    // call. Navigation and click tracking still run.
                    if (!event.messageIsRead) {
                        // Mark the message as read in the cached inbox, then sync it in the background.
                        val inboxFlow = repository.inboxState
                        // Retries until no other writer changed the flow between the read and the
                        // set. If the value is not a Success, updated equals current, so the set
                        // stores the same value and the loop exits.
                        while (true) {
                            val current = inboxFlow.value
                            var updated = current
                            if (current is PagingDataResult.Success) {
                                // A Success that has no inbox value falls back to an empty message
                                // list.
                                val messages = (current.valueOrNull as MessageCenterInbox?)?.messages ?: emptyList()
                                updated =
                                    MessageCenterInboxRepository.withMessages(
                                        current,
                                        messages.mapTo(ArrayList()) { message ->
                                            if (message.id == messageId) {
                                                // For example, in an inbox holding ids 3 and 5,
                                                // clicking 5 copies message 5 with readAt set to now
                                                // and keeps message 3 unchanged.
                                                message.copy(readAt = InstantClock.SystemClock2.now())
                                            } else {
                                                message
                                            }
                                        },
                                    )
                            }
                            // The set compares against the exact snapshot read at the top of the
                            // loop.
                            if (inboxFlow.compareAndSet(current, updated)) break
                        }
                        // The local copy is already updated before this call starts. It runs on
                        // the repository's scope rather than the injected one.
                        repository.scope.launch {
                            repository.markMessageRead(messageId)
                        }
                    }
                    // A message without a url is still marked read and tracked, but causes no
                    // navigation.
                    event.url?.let { deepLink ->
                        router.navigate(
                            deepLink,
                            AnalyticsEvents.EventLocation.MESSAGE_CENTER_INBOX,
                        )
                    }
                    // Unlike the impression in MessageViewed, click tracking runs directly,
                    // without a launch, after any navigation.
                    EventTracker.runTracking(
                        SlotClickTracking(
                            event.messageIndex + 1,
                            messageId.toString(),
                            event.inboxId.toString(),
                            analytics,
                        ),
                    )
                }
                is MessageCenterScreen.Event.OpenCommunicationPreferences ->
                    preferencesLauncher.goTo(CommunicationPreferencesScreen())
                is MessageCenterScreen.Event.MessageDeleted ->
                    scope.launch {
                        // Runs inside the launched coroutine so that the suspend deletion does not
                        // block event handling.
                        fetchWithLoading(event, state)
                    }
                is MessageCenterScreen.Event.PeekABooAnimationShown -> prefs.putBoolean("has_seen_message_center_peek_animation", true)
                is MessageCenterScreen.Event.OpenBabylistShop -> router.launchDestination(BabylistShopDestination, null)
                is MessageCenterScreen.Event.OpenSystemAppSettings -> router.launchDestination(PushNotificationSettingsDestination, null)
                is DismissEvent -> {
                    // PushDeclined is the first step. The other two events end the banner.
                    when (event) {
                        is DismissEvent.PushDeclined -> {
                            val secondaryAction =
                                UiState
                                    .CalloutButton(
                                        resources.getString(R.string.push_disabled_banner_action_only),
                                        DismissEvent.OpenSystemAppSettingsAndDismiss,
                                        ButtonType.Primary,
                                    )
                            // The single button carries OpenSystemAppSettingsAndDismiss, so
                            // tapping it comes back through the third branch below.
                            pendingAction.value =
                                UiState.CalloutContent(
                                    null,
                                    resources.getString(R.string.push_disabled_banner_action),
                                    persistentListOf(secondaryAction),
                                )
                            // The flag is stored now, even though the follow-up callout is still
                            // showing.
                            prefs.edit { putBoolean("has_dismissed_push_disabled_banner", true) }
                        }
                        is DismissEvent.Dismiss -> {
                            prefs.edit { putBoolean("has_dismissed_push_disabled_banner", true) }
                            pendingAction.value = null
                        }
                        is DismissEvent.OpenSystemAppSettingsAndDismiss -> {
                            prefs.edit { putBoolean("has_dismissed_push_disabled_banner", true) }
                            pendingAction.value = null
                            // The callout is cleared before the settings screen is launched.
                            router.launchDestination(PushNotificationSettingsDestination, null)
                        }
                    }
                }
            }
        }

        // Brackets the deletion with state.visible set to true and then false, and sends any
        // failed Result to errorReporter instead of rethrowing it.
        private suspend fun fetchWithLoading(
            action: MessageCenterScreen.Event.MessageDeleted,
            state: MessageCenterPresenter.PresenterState,
        ) {
            state.visible.value = true
            repository.deleteMessage(action.messageId, action.inboxId).onFailure { errorReporter.showThrowable(it) }
            state.visible.value = false
        }

        // Callers supply only the per-screen navigator, scope and preferences launcher.
        @AssistedFactory
        interface Factory {
            fun create(
                navigator: Navigator,
                scope: ContextProvider,
                preferencesLauncher: ResultChannel<CommunicationPreferencesScreen.Result>,
            ): MessageCenterHandler
        }
    }

/** The shop (the store's catalog), the empty inbox's call to action. */
private object BabylistShopDestination : DeeplinkNavigator.NavigationDestination {
    /**
     * Launched only for OpenBabylistShop, and opens CatalogActivity directly.
     */
    override fun createIntent(context: Context): Intent = Intent(context, CatalogActivity::class.java)
}
