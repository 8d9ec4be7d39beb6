/*
 * Presents the cancel-reservation overlay as a State holding the reservation name, a loading flag
 * and an event sink. A CancelReservation event raises the shared inProgress flag and launches
 * cancelReservation in the composition's coroutine scope. That function clears the flag once the
 * request settles. Dismiss finishes the overlay at once with no request. Each instance is built by
 * the assisted factory from one screen and its navigator.
 */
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
import com.slack.circuit.overlay.OverlayNavigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ReservationDataSource
import unnamed.ErrorReporter

class CancelReservationOverlayPresenter
@AssistedInject
internal constructor(
    @Assisted internal val screen: CancelReservationOverlayScreen,
    @Assisted internal val navigator: OverlayNavigator<CancelReservationOverlay.Result>,
    internal val cancelUseCase: ReservationDataSource,
    internal val errorReporter: ErrorReporter,
    private val utils: EventTracker,
) : Presenter<CancelReservationOverlayScreen.State> {

  // This is Compose state and is shared with cancelReservation, so each change made there makes
  // present run again with the new loading value.
  internal val inProgress = mutableStateOf(false)

  @Composable
  override fun present(): CancelReservationOverlayScreen.State {
    val scope = rememberCoroutineScope()

    return CancelReservationOverlayScreen.State(
        name = screen.reservation.name,
        loading = inProgress.value,
        eventSink = remember(this, scope) {
          { event: CancelReservationOverlayScreen.Event ->
            when (event) {
              CancelReservationOverlayScreen.Event.CancelReservation -> {
                // Raised before the launch, so the next State reports loading while the request
                // runs.
                inProgress.value = true
                scope.launch { cancelReservation() }
              }
              // Sends no request and leaves inProgress untouched.
              CancelReservationOverlayScreen.Event.Dismiss -> navigator.finish(CancelReservationOverlay.Result.Dismiss)
            }
          }
        }
    )
  }

  // Dagger supplies the data source, error reporter and tracker, and callers pass only the screen
  // and navigator.
  @AssistedFactory
  fun interface Factory {

    fun create(
        screen: CancelReservationOverlayScreen,
        navigator: OverlayNavigator<CancelReservationOverlay.Result>,
    ): CancelReservationOverlayPresenter
  }
}
