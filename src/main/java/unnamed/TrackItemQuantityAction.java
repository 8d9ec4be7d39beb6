/*
 * Logs an item-quantity-updated event for the product detail page. It combines the stored product
 * fields with registry, user and flag data read from the tracker's helper at call time.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class TrackItemQuantityAction implements Function0 {
    public final EventTracker tracker;
    public final String variantName;
    public final String productId;
    public final String sku;
    public final String productName;

    public TrackItemQuantityAction(EventTracker tracker, String productId, String productName, String variantName, String sku) {
        this.tracker = tracker;
        this.productId = productId;
        this.productName = productName;
        this.variantName = variantName;
        this.sku = sku;
    }

    @Override
    public final Object invoke() {
        AnalyticsEvents analyticsEvents = this.tracker.avo;
        AnalyticsEvents.EventLocation eventLocation = AnalyticsEvents.EventLocation.PDP;
        AnalyticsEvents.EventType eventName = AnalyticsEvents.EventType.ITEM_QUANTITY_UPDATED;
        AvoHelper avoHelper = this.tracker.avoHelper;
        // These values are read fresh on every invoke, so they reflect the helper's current state.
        int registryId = avoHelper.getRegistryId();
        boolean includeRegistryHistory = avoHelper.featureFlags.isEnabled();
        // The user id is converted to an int by NumberUtils.toInt before sending, whereas the ad
        // view event passes an Integer.
        int currentUserId = NumberUtils.toInt(avoHelper.getCurrentUserId());
        AnalyticsEvents.ListType shareType = avoHelper.getRegistryShareType();
        // Arguments go in this order: productId, the flag, user id, registry id and share type,
        // followed by product name, variant name and sku.
        analyticsEvents.trackItemQuantityUpdated(this.productId, includeRegistryHistory, currentUserId, registryId, shareType, this.productName, this.variantName, this.sku);
        return Unit.INSTANCE;
    }
}
