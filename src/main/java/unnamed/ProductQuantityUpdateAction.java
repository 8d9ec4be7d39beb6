/*
 * When invoked, passes the stored quantity and productId to the o method of the tracker's avo
 * object. With them go a feature-flag value, the current user id, the registry id and the registry
 * share type, all read from the tracker's AvoHelper.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class ProductQuantityUpdateAction implements Function0 {
    public final EventTracker tracker;
    public final int quantity;
    public final String productId;

    public ProductQuantityUpdateAction(EventTracker eventTracker, int quantity, String productId) {
        this.tracker = eventTracker;
        this.quantity = quantity;
        this.productId = productId;
    }

    @Override
    public final Object invoke() {
        EventTracker eventTracker = this.tracker;
        AnalyticsEvents analyticsEvents = eventTracker.avo;
        AnalyticsEvents.EventLocation eventLocation2 = AnalyticsEvents.EventLocation.PDP;
        AnalyticsEvents.EventType eventAction = AnalyticsEvents.EventType.ITEM_QUANTITY_UPDATED;

        AvoHelper avoHelper = eventTracker.avoHelper;
        // These four values are read on each invoke, so they reflect state at call time, not at
        // construction.
        boolean instantCharityDonationFlagEnabled = avoHelper.featureFlags.d();
        // The user id from getCurrentUserId goes through NumberUtils.f to become the int that o
        // takes.
        int userId = NumberUtils.f(avoHelper.getCurrentUserId());
        int registryId = avoHelper.getRegistryId();
        AnalyticsEvents.ListType registryShareType = avoHelper.getRegistryShareType();
        analyticsEvents.o(instantCharityDonationFlagEnabled, userId, registryId, registryShareType, this.quantity, this.productId);
        return Unit.a;
    }
}
