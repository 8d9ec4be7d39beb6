package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.EventTracker;

public final class ItemQuantityUpdatedEvent implements Function0 {
    public final EventTracker analytics;
    public final double amount;
    public final String couponCode;
    public final AnalyticsEvents.EventLocation itemId;
    public final List items;
    public final AnalyticsEvents.ProductTransition location;
    public final Integer quantity;
    public final String source;

    public ItemQuantityUpdatedEvent(EventTracker eventTracker, String str, AnalyticsEvents.EventLocation eventLocation2, List list, double d, String str2, Integer num, AnalyticsEvents.ProductTransition productTransition) {
        this.analytics = eventTracker;
        this.source = str;
        this.itemId = eventLocation2;
        this.items = list;
        this.amount = d;
        this.couponCode = str2;
        this.quantity = num;
        this.location = productTransition;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AnalyticsEvents avo = this.analytics.avo;
        AnalyticsEvents.EventType eventName = AnalyticsEvents.EventType.ITEM_QUANTITY_UPDATED;
        avo.itemQuantityUpdated(this.source, this.itemId, this.analytics.avoHelper.featureFlags.isEnabled(), this.analytics.avoHelper.getCurrentUserId(), this.analytics.avoHelper.getRegistryId(), this.analytics.avoHelper.getRegistryShareType(), this.items, this.amount, this.couponCode, this.quantity, this.location);
        return Unit.INSTANCE;
    }
}
