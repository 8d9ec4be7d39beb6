/*
 * Handles the events of the purchase-reservation overlay. Confirm records an analytics event,
 * marks the presenter as in progress and launches the reservation coroutine. Dismiss pops the
 * navigator with a dismiss action. Any other event goes to Unreachable.noBranchMatched, and invoke
 * then returns null instead of Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.PurchaseReservationCoroutine;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.PurchaseReservationDialogContent;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.PurchaseReservationOverlayPresenter;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.PurchaseReservationOverlayScreen;
import st.babyli.babylist.utility.EventTracker;

public final class PurchaseReservationStateHandler implements Function1 {
    /**
     * Supplies the tracker, the screen's item id and quantity, the in-progress state and the
     * navigator used by invoke.
     */
    public final PurchaseReservationOverlayPresenter viewModel;
    /**
     * The scope passed to CoroutineBuilders.startCoroutineDefault when a reservation is confirmed.
     */
    public final ContextProvider scope;

    public PurchaseReservationStateHandler(PurchaseReservationOverlayPresenter purchaseReservationOverlayPresenter, ContextProvider contextProvider) {
        this.viewModel = purchaseReservationOverlayPresenter;
        this.scope = contextProvider;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PurchaseReservationOverlayScreen.Event event = (PurchaseReservationOverlayScreen.Event) obj;
        // getClass() only forces a NullPointerException on a null event.
        event.getClass();
        boolean confirmed = event.equals(((PurchaseReservationOverlayScreen.Event.Confirm) null).INSTANCE);
        PurchaseReservationOverlayPresenter purchaseReservationOverlayPresenter = this.viewModel;
        if (confirmed) {
            EventTracker eventTracker = purchaseReservationOverlayPresenter.utils;
            int i = purchaseReservationOverlayPresenter.screen.itemId;
            int quantity = purchaseReservationOverlayPresenter.screen.item.getQuantity();
            AnalyticsEvents.EventLocation page = AnalyticsEvents.EventLocation.PDP;
            EventTracker.Provider2.PurchaseAttribution purchaseAttribution = EventTracker.Provider2.PurchaseAttribution.CONFIRM_RESERVATION;
            eventTracker.getClass();
            // The tracking task carries the PDP location, the confirm-reservation attribution, the
            // item id, the mark-reservation-complete event type and the item quantity read just
            // above.
            EventTracker.runTracking(new ReservationTrackingTask(eventTracker, purchaseAttribution, i, AnalyticsEvents.EventType.MARK_RESERVATION_COMPLETE, quantity));
            // The in-progress flag is set before the coroutine starts, so the state already shows
            // progress while the async work begins.
            purchaseReservationOverlayPresenter.inProgress.setValue(Boolean.TRUE);
            CoroutineBuilders.startCoroutineDefault(this.scope, null, null, new PurchaseReservationCoroutine(purchaseReservationOverlayPresenter, null), 3);
        } else if (event.equals(((PurchaseReservationOverlayScreen.Event.Dismiss) null).INSTANCE)) {
            // Closing the overlay returns a dismiss action to the screen below it.
            purchaseReservationOverlayPresenter.navigator.pop(((PurchaseReservationDialogContent.Action.DismissAction) null).INSTANCE);
        } else {
            Unreachable.noBranchMatched();
            return null;
        }
        // Every handled event returns Unit; only the unmatched branch returns null.
        return Unit.INSTANCE;
    }
}
