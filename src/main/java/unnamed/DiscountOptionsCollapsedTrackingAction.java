/*
 * Reports an item quantity change to analytics when it is invoked. The location, items, price and
 * quantity are captured at construction. The feature flag state, current user, registry and share
 * type are read from avoHelper at call time. It returns Unit, so Kotlin can run it as a () ->
 * Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.EventTracker;

public final class DiscountOptionsCollapsedTrackingAction implements Function0 {
    public final EventTracker analytics;
    public final AnalyticsEvents.EventLocation ordering;
    public final List items;
    public final double priceValue;
    public final int quantity;

    public DiscountOptionsCollapsedTrackingAction(EventTracker eventTracker, AnalyticsEvents.EventLocation eventLocation2, List list, double d, int i) {
        this.analytics = eventTracker;
        this.ordering = eventLocation2;
        this.items = list;
        this.priceValue = d;
        this.quantity = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EventTracker eventTracker = this.analytics;
        AnalyticsEvents analyticsEvents = eventTracker.avo;
        AnalyticsEvents.EventType eventName = AnalyticsEvents.EventType.ITEM_QUANTITY_UPDATED;
        // Because avoHelper is read here, the user and registry values are the ones current when
        // the event fires, not when this action was built.
        analyticsEvents.trackItemQuantityUpdated(this.ordering, eventTracker.avoHelper.featureFlags.isEnabled(), NumberUtils.toInt(eventTracker.avoHelper.getCurrentUserId()), eventTracker.avoHelper.getRegistryId(), eventTracker.avoHelper.getRegistryShareType(), this.items, this.priceValue, this.quantity);
        return Unit.INSTANCE;
    }
}
