/*
 * Handles events from the cancel-reservation overlay. A confirm event records a cancel-reservation
 * analytics event built from the presenter's reservation and registry item, marks the presenter as
 * in progress, then starts the cancel coroutine in the given scope. A dismiss event closes the
 * overlay with a Dismissed result, and any other event goes to throwNoBranch.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.CancelReservationCoroutine;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.CancelReservationNavigation;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.CancelReservationOverlayPresenter;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.CancelReservationOverlayScreen;
import st.babyli.babylist.model.registry.RegItem;
import st.babyli.babylist.model.registry.RegItemType;
import st.babyli.babylist.model.registry.Reservation;
import st.babyli.babylist.utility.EventTracker;

public final class CancelReservationAction implements Function1 {
    public final CancelReservationOverlayPresenter owner;
    public final ContextProvider scope;

    public CancelReservationAction(CancelReservationOverlayPresenter owner, ContextProvider scope) {
        this.owner = owner;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object p0) {
        CancelReservationOverlayScreen.Event it = (CancelReservationOverlayScreen.Event) p0;

        if (it.equals(CancelReservationOverlayScreen.Event.ConfirmCancel.INSTANCE)) {
            final EventTracker tracker2 = this.owner.utils;
            final Reservation resv = this.owner.screen.reservation;
            final RegItem regItem = this.owner.screen.regItem;

            int id = resv.getId();
            ReservationDetails reservationDetails = new ReservationDetails(regItem.getPriceAsDouble(),
                    regItem.getPurchasedQuantity(), Integer.valueOf(resv.getRegItemId()));
            // Electronic gift cards are reported as GIFT_CARD; every other item type is reported
            // as PRODUCT.
            AnalyticsEvents.ProductType productType = regItem.getItemType() == RegItemType.ElectronicGiftCard
                    ? AnalyticsEvents.ProductType.GIFT_CARD : AnalyticsEvents.ProductType.PRODUCT;
            ProductDetails productDetails = new ProductDetails(regItem.getProductId(), regItem.getPriceAsDouble(),
                    productType, regItem.getTitle(), null);
            ReservationEventDetails dets = new ReservationEventDetails(id, reservationDetails, productDetails);

            // Tracking is issued before the request starts, so it does not depend on the request's
            // outcome.
            EventTracker.runTracking(new TrackReservationEvent(tracker2, ReservationEventType.CancelReservation, dets,
                    AnalyticsEvents.EventLocation.REG_ITEM_EDIT_SCREEN));

            // Set before the coroutine is launched, so the in-progress state is already visible
            // when the coroutine runs.
            this.owner.inProgress.setValue(true);

            final CancelReservationCoroutine coro = new CancelReservationCoroutine(this.owner, null);
            CoroutineBuilders.startCoroutineDefault(this.scope, null, null, coro,3);
        } else if (it.equals(CancelReservationOverlayScreen.Event.Dismiss.INSTANCE)) {
            this.owner.navigator.finish(CancelReservationNavigation.Result.Dismissed.INSTANCE);
        } else {
            // Events other than the two handled above end here; the return only satisfies the
            // method's signature.
            Unreachable.throwNoBranch();
            return null;
        }

        return Unit.INSTANCE;
    }
}
