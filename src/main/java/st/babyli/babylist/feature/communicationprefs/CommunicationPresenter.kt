/*
 * A Circuit presenter that keeps the screen state in a Compose mutable state and handles its
 * events. The saved choice is read once at construction, and each later hasChanges is measured
 * against it. present records an impression, then returns the current state with an eventSink
 * bound to a coroutine scope tied to the composition. handleEvent reads uiState, builds a copy and
 * writes it back through updateState. Save runs saveOptIn in that scope, which later updates the
 * same uiState and navigates.
 */
package st.babyli.babylist.feature.communicationprefs

import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.core.app.NotificationManagerCompat
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.communicationprefs.CommunicationPreferencesScreen.Dialog
import st.babyli.babylist.feature.communicationprefs.CommunicationPreferencesScreen.Event
import st.babyli.babylist.feature.communicationprefs.CommunicationPreferencesScreen.State
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.utility.EventTracker
import unnamed.ErrorReporter
import unnamed.DeeplinkNavigator
import unnamed.EventLogger
import com.slack.circuitx.effects.ImpressionEffect
import unnamed.AnalyticsEvents.EventLocation
import unnamed.MessageCenterInboxRepository
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.UserV3Repository
import unnamed.orFalse

internal class CommunicationPresenter @AssistedInject constructor(
  @Assisted val navigator: Navigator,
  val userRepository: UserV3Repository,
  private val analytics: MessageCenterInboxRepository,
  private val eventLogger: EventLogger?,
  private val settingsStore: DeeplinkNavigator,
  private val pushPermissionChecker: EventTracker,
  val errorReporter: ErrorReporter,
) : Presenter<State> {

  @AssistedFactory
  interface CommunicationPresenterFactory {
    fun create(navigator: Navigator): CommunicationPresenter
  }

  /**
   * Read once when the presenter is built, so later changes in userFlow do not move this baseline.
   */
  private val savedOptIn = isPushOptedIn()

  /**
   * Starts with the switch on the saved choice, the other fields null, false and false, and an
   * empty event lambda that present replaces.
   */
  val uiState = mutableStateOf(
    State(
      isChecked = savedOptIn,
      null,
      false,
      false,
      {},
    ),
  )

  @Composable
  override fun present(): State {
    // ImpressionEffect runs the tracking once, not on each recomposition.
    ImpressionEffect {
      pushPermissionChecker.trackScreenView(EventLocation.SETTINGS_MINUS_COMMUNICATION_PREFERENCES)
    }

    val coroutineScope = rememberCoroutineScope()
    val state = uiState.value
    return state.copy(
      eventSink = remember(this, coroutineScope) { { event: Event -> handleEvent(event, coroutineScope) } },
    )
  }

  fun isPushOptedIn(): Boolean {
    // Reads the flow's current value without suspending; a missing user or a null flag gives
    // false.
    return (userRepository.userFlow.value.getValueOrNull()
      ?.isOptedIntoPushWelcomeSeries).orFalse()
  }

  fun updateState(state: State) {
    uiState.value = state
  }

  /**
   * Turning the welcome series on while the app's notifications are off in the system asks to
   * open the system's settings; back with an unsaved switch asks to save or discard first.
   */
  private fun handleEvent(event: Event, scope: CoroutineScope) {
    val state = uiState.value
    when (event) {
      Event.ToggleChanged -> {
        // Example: saved true and switch on; one toggle gives checked false and hasChanges true,
        // and toggling back gives hasChanges false again. System notifications are checked only
        // when turning on.
        val checked = !state.isChecked
        val pushDisabled = checked && !NotificationManagerCompat.from(settingsStore.context).areNotificationsEnabled()
        updateState(
          state.copy(
            isChecked = checked,
            hasChanges = checked != savedOptIn,
            dialog = if (pushDisabled) Dialog.PUSH_DISABLED else null,
          ),
        )
      }
      Event.ActionClicked -> {
        updateState(state.copy(dialog = null, isSaving = true))
        // state is the snapshot from before this event, so the value saved is the switch as shown
        // when Save was pressed.
        scope.launch { saveOptIn(this@CommunicationPresenter, state.isChecked) }
      }
      Event.BackClicked ->
        if (state.hasChanges) {
          updateState(state.copy(dialog = Dialog.UNSAVED_CHANGES))
        } else {
          navigator.pop(CommunicationPreferencesScreen.NavEvent.Back)
        }
      Event.OpenSettingsClicked -> {
        updateState(state.copy(dialog = null))
        // The flag lets startActivity work from a context that is not an Activity.
        settingsStore.context.startActivity(
          Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, settingsStore.context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
      }
      Event.DiscardClicked -> {
        updateState(state.copy(dialog = null))
        navigator.pop(CommunicationPreferencesScreen.NavEvent.Back)
      }
      Event.DialogDismissed -> updateState(state.copy(dialog = null))
    }
  }
}
