package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class ItemQuantityUpdateAction2 implements Function0 {
    public final EventTracker eventTracker;
    public final AnalyticsEvents.EventLocation eventLocation;
    public final int quantity;
    public final double price;
    public final int previousQuantity;
    public final Double originalPrice;
    public final AnalyticsEvents.ProductTransition productTransition;

    public ItemQuantityUpdateAction2(EventTracker eventTracker, AnalyticsEvents.EventLocation eventLocation, int quantity, double price, int previousQuantity, Double originalPrice, AnalyticsEvents.ProductTransition productTransition) {
        this.eventTracker = eventTracker;
        this.eventLocation = eventLocation;
        this.quantity = quantity;
        this.price = price;
        this.previousQuantity = previousQuantity;
        this.originalPrice = originalPrice;
        this.productTransition = productTransition;
    }

    @Override
    public final Object invoke() {
        EventTracker eventTracker = this.eventTracker;
        AnalyticsEvents avo = eventTracker.avo;
        AnalyticsEvents.EventType eventName = AnalyticsEvents.EventType.ITEM_QUANTITY_UPDATED;
        AvoHelper avoHelper = eventTracker.avoHelper;
        boolean enabled = avoHelper.featureFlags.isEnabled();
        Integer currentUserId = avoHelper.getCurrentUserId();
        int registryId = avoHelper.getRegistryId();
        AnalyticsEvents.ListType registryShareType = avoHelper.getRegistryShareType2();
        avo.trackItemQuantityUpdated(this.eventLocation, enabled, currentUserId, registryId, registryShareType, this.quantity, this.price, this.previousQuantity, this.originalPrice, this.productTransition);
        return Unit.INSTANCE;
    }
}
