package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class QuantityUpdateAction2 implements Function0 {
    public final EventTracker tracker;
    public final ArrayList itemIds;
    public final ArrayList itemList;

    public QuantityUpdateAction2(EventTracker tracker, ArrayList itemIds, ArrayList itemList) {
        this.tracker = tracker;
        this.itemIds = itemIds;
        this.itemList = itemList;
    }

    @Override
    public final Object invoke() {
        EventTracker tracker = this.tracker;

        AnalyticsEvents avo = tracker.avo;
        AnalyticsEvents.EventLocation location = AnalyticsEvents.EventLocation.PDP;
        AnalyticsEvents.EventType eventName = AnalyticsEvents.EventType.ITEM_QUANTITY_UPDATED;
        AvoHelper avoHelper = tracker.avoHelper;
        int registryId = avoHelper.getRegistryId();
        avo.itemQuantitiesUpdated(avoHelper.featureFlags.isActive(), NumberConversions.toNullable(avoHelper.getCurrentUserId()), registryId, avoHelper.getRegistryShareType(), itemIds, this.itemList);

        return Unit.INSTANCE;
    }
}
