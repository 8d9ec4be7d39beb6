/*
 * Callback that logs an item-quantity-updated analytics event for one product. When it runs, it
 * reads flag state, current user id, registry id and share type from the tracker's AvoHelper. It
 * sends these with the stored product id, location, index, price, quantity, amount and transition
 * to itemQuantityUpdated.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class ItemQuantityUpdateAction implements Function0<Unit> {
    public final EventTracker tracker;
    public final int quantity;
    public final String productId;
    public final AnalyticsEvents.EventLocation location;
    public final int index;
    public final double price;
    public final double amount;
    public final AnalyticsEvents.ProductTransition transition;

    /**
     * The parameter order is not the field order: price and amount come first, and the product id
     * arrives as id.
     */
    public ItemQuantityUpdateAction(double price, double amount, int quantity, int index, AnalyticsEvents.EventLocation location, AnalyticsEvents.ProductTransition transition, String id, EventTracker tracker) {
        this.tracker = tracker;
        this.quantity = quantity;
        this.productId = id;
        this.location = location;
        this.index = index;
        this.price = price;
        this.amount = amount;
        this.transition = transition;
    }

    @Override
    public final Unit invoke() {
        final EventTracker tracker = this.tracker;
        final AnalyticsEvents avo = tracker.avo;
        final AnalyticsEvents.EventType updateType = AnalyticsEvents.EventType.ITEM_QUANTITY_UPDATED;
        final int quantity = this.quantity;
        // The quantity is also sent as a one-element immutable list, so 3 becomes [3].
        final List quantities = java.util.Collections.singletonList(quantity);
        final AvoHelper avoHelper = tracker.avoHelper;
        final boolean flagEnabled = avoHelper.featureFlags.isEnabled();
        final Integer currentUserId = avoHelper.getCurrentUserId();
        final int registryId = avoHelper.getRegistryId();
        final AnalyticsEvents.ListType shareType = avoHelper.getRegistryShareType();

        // amount fills two parameters, one after quantity and one after the quantities list.
        avo.itemQuantityUpdated(productId,
                location,
                flagEnabled,
                currentUserId,
                registryId,
                shareType,

                index,
                price,
                quantity,
                amount,

                quantities,
                amount,
                transition
        );

        return Unit.INSTANCE;
    }
}
