package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import st.babyli.babylist.utility.EventTracker
import com.slack.circuit.runtime.presenter.Presenter

class CancelReservationOverlayPresenter
@AssistedInject
internal constructor(
    @Assisted internal val screen: CancelReservationOverlayScreen,
    @Assisted internal val navigator: Navigator,
    internal val cancelUseCase: ReservationRepository,
    internal val errorReporter: ErrorReporter,
    private val utils: EventTracker,
) : Presenter<CancelReservationOverlayScreen.UiState> {

  // Held as Compose state so the reset inside cancelReservation() recomposes present() and clears
  // the loading flag.
  internal val inProgress = mutableStateOf(false)

  @Composable
  override fun present(): CancelReservationOverlayScreen.UiState {
    val scope = rememberCoroutineScope()

    return CancelReservationOverlayScreen.UiState(
        reservationName = screen.reservation.name,
        inProgress = inProgress.value,
        cancelReservation = remember(this, scope) {
          { confirmed: Boolean ->
            if (confirmed) {
              inProgress.value = true
              scope.launch { cancelReservation() }
            }
          }
        }
    )
  }

  @AssistedFactory
  fun interface Factory {

    fun create(
        screen: CancelReservationOverlayScreen,
        navigator: Navigator,
    ): CancelReservationOverlayPresenter
  }
}
