/*
 * Presents the purchase confirmation as a State holding the reservation name, a loading flag and
 * an event sink. A Purchase event first runs a tracking task with the item id, event type and
 * reservation quantity. It then raises inProgress and launches purchaseReservation in the
 * composition's scope, which clears the flag once the request settles. Dismiss finishes the
 * overlay with the Dismiss action and sends no request. Screen and navigator come from the
 * assisted factory, one pair per overlay.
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
import unnamed.AnalyticsEvents
import unnamed.ReservationDataSource
import unnamed.ErrorReporter
import unnamed.PurchaseTrackingTask

internal class PurchaseReservationOverlayPresenter
@AssistedInject
internal constructor(
    @Assisted internal val screen: PurchaseReservationOverlayScreen,
    @Assisted internal val navigator: OverlayNavigator<PurchaseReservationDialogContent.Action>,
    internal val purchaseUseCase: ReservationDataSource,
    internal val errorReporter: ErrorReporter,
    private val utils: EventTracker,
) : Presenter<PurchaseReservationOverlayScreen.State> {

  // This is Compose state, so the reset inside purchaseReservation recomposes present with loading
  // set back to false.
  internal val inProgress = mutableStateOf(false)

  @Composable
  override fun present(): PurchaseReservationOverlayScreen.State {

    val scope = rememberCoroutineScope()

    return PurchaseReservationOverlayScreen.State(
        name = screen.reservation.name,
        loading = inProgress.value,
        eventSink = remember(this, scope) {
          { event: PurchaseReservationOverlayScreen.Event ->
            when (event) {
              PurchaseReservationOverlayScreen.Event.Dismiss -> navigator.finish(PurchaseReservationDialogContent.Action.Dismiss)
              PurchaseReservationOverlayScreen.Event.Purchase -> {
                // Tracked before the request, whatever its outcome.
                EventTracker.runTracking(
                    PurchaseTrackingTask(
                        utils, EventTracker.Provider2.PurchaseAttribution.CONFIRM_RESERVATION, screen.regItemId,
                        AnalyticsEvents.EventType.MARK_RESERVATION_COMPLETE, screen.reservation.quantity,
                    )
                )
                // Raised before the launch, so the next State reports loading for the whole
                // request.
                inProgress.value = true
                scope.launch { purchaseReservation() }
              }
            }
          }
        })
  }

  // Dagger fills in the data source, error reporter and tracker, while the caller passes the
  // screen and the navigator the result is sent to.
  @AssistedFactory
  fun interface Factory {
    fun create(
        screen: PurchaseReservationOverlayScreen,
        navigator: OverlayNavigator<PurchaseReservationDialogContent.Action>,
    ): PurchaseReservationOverlayPresenter
  }
}
