package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.model.user.UserV3;
import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class CancelReservationAction2 implements Function0 {
    public final EventTracker tracker;
    public final Reservation reservation;
    public final ReservationUpdate reservationDetails;
    public final AnalyticsEvents.EventLocation source;

    public CancelReservationAction2(EventTracker tracker, Reservation reservation, ReservationUpdate reservationDetails, AnalyticsEvents.EventLocation source) {
        this.tracker = tracker;
        this.reservation = reservation;
        this.reservationDetails = reservationDetails;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        EventTracker tracker = this.tracker;

        AnalyticsEvents avo = tracker.avo;
        AvoHelper avoHelper = tracker.avoHelper;
        String reason = reservation != null ? "Cancel reservation" : null;
        AnalyticsEvents.EventType eventName = AnalyticsEvents.EventType.ITEM_QUANTITY_UPDATED;
        ReservationUpdate reservationDetails = this.reservationDetails;
        int regItemId = reservationDetails.regItemId;
        ReservedOffer offer = reservationDetails.offer;
        ReservedProduct item = reservationDetails.product;
        double price = item.price;
        int quantity = item.quantity;
        int registryId = avoHelper.getRegistryId();
        boolean flagActive = avoHelper.featureFlags.isActive();
        Integer currentUserId = avoHelper.getCurrentUserId();
        AnalyticsEvents.ListType listType = avoHelper.getRegistryShareType();
        List productIds = o63.h(item.productId);
        List offerIds = o63.h(offer.offerId);
        UserV3 user = tracker.userRepository.currentUser();
        Integer userId = user != null ? Integer.valueOf(user.getId()) : null;
        double offerPrice = offer.offerPrice;
        AnalyticsEvents.ProductKind kind = offer.kind;

        avo.itemQuantityUpdated(regItemId, reason, this.source, flagActive, currentUserId, registryId, listType, price, quantity, offerPrice, kind, productIds, offerIds, userId);

        return Unit.INSTANCE;
    }
}
