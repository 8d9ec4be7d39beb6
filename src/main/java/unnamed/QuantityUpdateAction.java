/*
 * Deferred analytics action that records an item quantity change. It captures the item's name,
 * location, price, weight, index, count and transition mode when it is built. When invoked, it
 * adds the current feature flag state, user id, registry id and share type from the tracker's
 * helper and sends one item-quantity-updated event.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class QuantityUpdateAction implements Function0 {
    public final EventTracker analytics;
    public final int index;
    public final String itemName;
    public final AnalyticsEvents.EventLocation category;
    public final double price;
    public final int count;
    public final double weight;
    public final AnalyticsEvents.ProductTransition mode;

    /**
     * The constructor order (price, weight, index, count, …) differs from the tracking call's
     * order (index, price, count, weight), so check the positions when changing either one.
     */
    public QuantityUpdateAction(double price, double weight, int index, int count, AnalyticsEvents.EventLocation category, AnalyticsEvents.ProductTransition mode, String itemName, EventTracker eventTracker) {
        this.analytics = eventTracker;
        this.index = index;
        this.itemName = itemName;
        this.category = category;
        this.price = price;
        this.count = count;
        this.weight = weight;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        EventTracker eventTracker = this.analytics;
        AnalyticsEvents avo = eventTracker.avo;
        AnalyticsEvents.EventType eventName = AnalyticsEvents.EventType.ITEM_QUANTITY_UPDATED;
        int i = this.index;
        // The single index is wrapped as a one-element list, so index 3 is sent as [3].
        List<Integer> singletonList = java.util.Collections.singletonList(Integer.valueOf(i));
        AvoHelper avoHelper = eventTracker.avoHelper;
        // The flag, user id, registry id and share type are read at invoke time, so they reflect
        // the state when the action runs, not when it was created.
        boolean enabled = avoHelper.featureFlags.isEnabled();
        Integer currentUserId = avoHelper.getCurrentUserId();
        int registryId = avoHelper.getRegistryId();
        AnalyticsEvents.ListType registryShareType = avoHelper.getRegistryShareType();
        String str = this.itemName;
        AnalyticsEvents.EventLocation eventLocation = this.category;
        double d = this.price;
        // The price is passed in two argument positions, once after the index and again before the
        // mode.
        avo.trackItemQuantityUpdated(str, eventLocation, enabled, currentUserId, registryId, registryShareType, i, d, this.count, this.weight, singletonList, d, this.mode);
        return Unit.INSTANCE;
    }
}
