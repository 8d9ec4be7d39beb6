/*
 * Sends an item-quantity-updated analytics event when invoked. It combines the quantity, price,
 * amount, version, label, location and reason captured at construction with the user, registry,
 * share type and feature-flag state that the tracker's AvoHelper reports at call time, so those
 * values are not fixed when the action is created.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class ItemUpdateAction implements Function0 {
    public final double amount;
    public final double price;
    public final String label;
    public final AnalyticsEvents.EventLocation source;
    public final int quantity;
    public final int version;
    public final AnalyticsEvents.ProductTransition updateReason;
    public final EventTracker helper;

    /**
     * Price comes before amount, the reverse of the field order, and swapping them at a call site
     * still compiles because both are double.
     */
    public ItemUpdateAction(double price, double amount, int quantity, int version, AnalyticsEvents.EventLocation source, AnalyticsEvents.ProductTransition updateReason, String label, EventTracker helper) {
        this.helper = helper;
        this.quantity = quantity;
        this.updateReason = updateReason;
        this.label = label;
        this.source = source;
        this.price = price;
        this.version = version;
        this.amount = amount;
    }

    @Override
    public final Object invoke() {
        EventTracker tracker = this.helper;
        AnalyticsEvents avo = tracker.avo;
        AnalyticsEvents.EventType eventName = AnalyticsEvents.EventType.ITEM_QUANTITY_UPDATED;
        int quantity = this.quantity;
        List quantities = java.util.Collections.singletonList(quantity);
        AvoHelper avoHelper = tracker.avoHelper;
        boolean flagEnabled = avoHelper.featureFlags.isEnabled();
        Integer currentUserId = avoHelper.getCurrentUserId();
        int registryId = avoHelper.getRegistryId();
        AnalyticsEvents.ListType listType = avoHelper.getRegistryShareType();
        AnalyticsEvents.ProductTransition updateReason = this.updateReason;
        // A null reason is reported as NEWER_VERSION.
        if (updateReason == null) {
            updateReason = AnalyticsEvents.ProductTransition.NEWER_VERSION;
        }

        String source = this.label;
        AnalyticsEvents.EventLocation loc = this.source;
        // Label goes first and location second. Price is passed twice, and quantity appears both
        // alone and as a single-element list.
        avo.itemQuantityUpdated(source, loc, flagEnabled, currentUserId, registryId, listType, quantity, price, version, amount, quantities, price, updateReason);
        return Unit.INSTANCE;
    }
}
