package st.babyli.babylist.feature.communicationprefs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import st.babyli.babylist.feature.communicationprefs.CommunicationPreferencesScreen.State
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.utility.EventTracker
import unnamed.ErrorReporter
import unnamed.DeeplinkNavigator
import unnamed.EventLogger
import com.slack.circuitx.effects.ImpressionEffect
import unnamed.InitialEventHandler
import unnamed.MessageCenterInboxRepository
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.PresenterEventHandler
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
   * Property initializers run after the constructor parameters are assigned, so userRepository is
   * usable here. The opt-in flag is read once, at construction, and is not updated from later user
   * values.
   */
  val uiState = mutableStateOf(
    State(
      isChecked = isPushOptedIn(),
      null,
      false,
      false,
      InitialEventHandler(0),
    ),
  )

  @Composable
  override fun present(): State {
    ImpressionEffect {
      analytics.trackView(
        screen = MessageCenterInboxBroadcastViewStruct.CommunicationPref,
        eventType = MessageCenterInboxBroadcastViewStruct.CommunicationPref,
      )
    }

    val coroutineScope = rememberCoroutineScope()
    // Reading uiState.value during composition makes this presenter recompose whenever updateState
    // replaces the state.
    val state = uiState.value
    // The handler is kept across recompositions and is rebuilt only when the presenter or the
    // scope changes.
    return state.copy(
      onEvent = remember(this, coroutineScope) { PresenterEventHandler(this, coroutineScope) },
    )
  }

  /**
   * Gives false when there is no current user value or the flag is null.
   */
  fun isPushOptedIn(): Boolean {
    return (userRepository.userStore.userFlow.value.getValueOrNull()
      ?.isOptedIntoPushWelcomeSeries).orFalse()
  }

  fun updateState(state: State) {
    uiState.value = state
  }
}
