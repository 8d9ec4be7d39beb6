/*
 * Sends an item-quantity-updated analytics event for itemName when invoked. It attaches the
 * current user id, registry id, registry share type and a feature-flag state read at that moment,
 * so each call reflects the values current at that time.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class ItemQuantityUpdatedTracker implements Function0 {
    public final EventTracker tracker;
    public final String itemName;
    
    public ItemQuantityUpdatedTracker(EventTracker tracker, String itemName) {
        // This local is not used by the constructor; only the tracker and item name are stored.
        AnalyticsEvents.EventLocation eventLocation = AnalyticsEvents.EventLocation.PDP;
        this.tracker = tracker;
        this.itemName = itemName;
    }
    
    @Override
    public Object invoke() {
        AnalyticsEvents.EventLocation eventLocation = AnalyticsEvents.EventLocation.PDP;
        EventTracker currentTracker = tracker;
        AnalyticsEvents avo = currentTracker.avo;
        AnalyticsEvents.EventType eventType = AnalyticsEvents.EventType.ITEM_QUANTITY_UPDATED;
        AvoHelper avoHelper = currentTracker.avoHelper;
        boolean enabled = avoHelper.featureFlags.isEnabled();
        Integer userId = avoHelper.getCurrentUserId();
        // A null user id is sent as null. Otherwise the Integer is widened to a Long, so 42
        // becomes 42L.
        avo.trackQuantityUpdated(userId == null ? null : Long.valueOf(userId), avoHelper.getRegistryId(), avoHelper.getRegistryShareType(), itemName, enabled);
        return Unit.INSTANCE;
    }
}
