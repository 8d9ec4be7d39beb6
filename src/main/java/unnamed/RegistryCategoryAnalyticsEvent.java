/*
 * Deferred analytics call: the constructor captures a tracker, a category, its registry and item
 * details, and invoke sends one registry-category event through the tracker's analytics object,
 * then returns Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.model.registry.Registry;
import st.babyli.babylist.model.registry.RegistryCategory;
import st.babyli.babylist.model.registry.RegistryType;
import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class RegistryCategoryAnalyticsEvent implements Function0 {
    public final EventTracker tracker;

    public final RegistryCategory category;

    public final Registry registry;

    public final boolean isFavorite;

    public final Integer quantity;

    public final List options;

    public final Double price;

    public final Integer position;

    /**
     * p0 to p6 fill category, registry, isFavorite, quantity, options, price and position in that
     * order; the boxed ones may be null and are forwarded as they are.
     */
    public RegistryCategoryAnalyticsEvent(EventTracker tracker, RegistryCategory p0, Registry p1, boolean p2, Integer p3, List p4, Double p5, Integer p6) {
        this.tracker = tracker;
        this.category = p0;
        this.registry = p1;
        this.isFavorite = p2;
        this.quantity = p3;
        this.options = p4;
        this.price = p5;
        this.position = p6;
    }

    @Override
    public final Object invoke() {
        EventTracker tracker = this.tracker;
        AnalyticsEvents analytics = tracker.avo;
        AnalyticsEvents.EventLocation location = AnalyticsEvents.EventLocation.PDP;
        AnalyticsEvents.EventType eventName = AnalyticsEvents.EventType.ITEM_QUANTITY_UPDATED;
        // The category id goes out as a string, while the registry id is boxed to an Integer
        // below.
        String categoryId = String.valueOf(this.category.getId());
        String title = this.category.getTitle();
        int registryId = this.registry.getId();
        AvoHelper avoHelper = tracker.avoHelper;
        RegistryType registryType = this.registry.getRegistryType();
        avoHelper.getClass();
        // The registry type is mapped to an analytics list type by a static helper; the getClass()
        // call beforehand only fails fast if the tracker's helper is null.
        AnalyticsEvents.ListType typeProperty = AvoHelper.mapRegistryType(registryType);
        Boolean favorite = this.isFavorite;
        Integer id = registryId;
        // Argument order differs from the constructor: the registry id and list type sit between
        // quantity and options.
        analytics.trackRegistryCategoryEvent(categoryId, title, favorite, this.quantity, id, typeProperty, this.options, this.price, this.position);
        return Unit.INSTANCE;
    }
}
