/*
 * Handles a request to send return info for one reservation: it asks the presenter's repository
 * for a return URL and either navigates there with the screen's location or, on failure, opens the
 * return-info overlay through the event handler.
 */
package st.babyli.babylist.feature.gifttracker.giftdetails

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.model.registry.gifttracker.GiftReservation

class SendReturnInfoAction(
    private val presenter: GiftDetailsPresenter,
    private val reservation: GiftReservation,
    private val eventSink: GiftDetailsPresenter.PresenterState,
    private val navigator: CoroutineScope
) {
    // Opens the return URL; if it can't be fetched, shows the return info sheet instead.
    suspend operator fun invoke() {
        presenter.repository.getReturnUrl(reservation)
            .onSuccess { url ->
                presenter.activityNavigator.navigate(url, presenter.screen.location)
            }
            .onFailure {
                // The overlay is built for the reservation's giver name and email and posted
                // together with the supplied coroutine scope.
                eventSink.onEvent(
                    GiftDetailsScreen.Event.ShowReturnInfo(
                        presenter.returnInfoOverlayFactory.create(
                            ReturnInfoBottomSheetScreen(reservation.giftGiverName, reservation.giftGiverEmail)
                        )
                    ),
                    navigator
                )
            }
    }
}
