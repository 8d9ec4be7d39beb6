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

internal class PurchaseReservationOverlayPresenter
@AssistedInject
internal constructor(
    @Assisted internal val screen: PurchaseReservationOverlayScreen,
    @Assisted internal val navigator: Navigator,
    internal val purchaseUseCase: ReservationRepository,
    internal val errorReporter: ErrorReporter,
    private val utils: EventTracker,
) : Presenter<PurchaseReservationOverlayScreen.UiState> {

  // Compose state on the presenter, so the coroutine's reset recomposes present().
  internal val inProgress = mutableStateOf(false)

  @Composable
  override fun present(): PurchaseReservationOverlayScreen.UiState {

    val scope = rememberCoroutineScope()

    return PurchaseReservationOverlayScreen.UiState(
        reservationName = screen.reservation.name,
        inProgress = inProgress.value,
        markAsPurchased = remember(this, scope) {
          { action: PurchaseReservationDialogContent.Action ->
            when (action) {
              // Dismiss goes straight to the navigator; Purchased is forwarded only by
              // purchaseReservation() after the request succeeds.
              PurchaseReservationDialogContent.Action.Dismiss -> navigator.navigate(action)
              PurchaseReservationDialogContent.Action.Purchased -> {
                // Set before launching so the loading dialog shows before the request starts.
                inProgress.value = true
                scope.launch { purchaseReservation() }
              }
            }
          }
        })
  }

  @AssistedFactory
  fun interface Factory {
    fun create(
        screen: PurchaseReservationOverlayScreen,
        navigator: Navigator,
    ): PurchaseReservationOverlayPresenter
  }
}
