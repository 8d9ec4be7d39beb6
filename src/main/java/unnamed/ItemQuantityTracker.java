/*
 * Deferred analytics call whose invoke reports through the tracker's avo object. It sends the
 * enabled feature flags, the current user and registry ids and the registry share type, all read
 * from the tracker's AvoHelper when invoke runs, together with the captured item id and quantity
 * lists, then returns Unit.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class ItemQuantityTracker implements Function0 {
    public final EventTracker owner;
    public final ArrayList itemIds;
    public final ArrayList quantities;

    /**
     * The lists are kept by reference, so whatever they hold when invoke runs is what gets
     * reported.
     */
    public ItemQuantityTracker(EventTracker eventTracker, ArrayList itemIds, ArrayList quantities) {
        this.owner = eventTracker;
        this.itemIds = itemIds;
        this.quantities = quantities;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EventTracker eventTracker = this.owner;
        AnalyticsEvents analytics2 = eventTracker.avo;
        AnalyticsEvents.EventLocation eventLocation2 = AnalyticsEvents.EventLocation.PDP;
        AnalyticsEvents.EventType eventType = AnalyticsEvents.EventType.ITEM_QUANTITY_UPDATED;
        AvoHelper avoHelper = eventTracker.avoHelper;
        int currentRegistryId = avoHelper.getCurrentRegistryId();
        // Only the user id is converted through NumberUtils.toAnalyticsValue; the registry id goes
        // in as a raw int.
        analytics2.trackEvent(avoHelper.featureFlags.getEnabledFlags(), NumberUtils.toAnalyticsValue(avoHelper.getCurrentUserId()), currentRegistryId, avoHelper.getRegistryAnalyticsShareType(), this.itemIds, this.quantities);
        return Unit.INSTANCE;
    }
}
