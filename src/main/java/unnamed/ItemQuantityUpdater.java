package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.EventTracker;

public final class ItemQuantityUpdater
        implements Function0 {
    public final EventTracker state;
    public final int productCategory;
    public final double price;
    public final String label;
    public final AnalyticsEvents.OfferAvailability unit;
    public final AnalyticsEvents.EventLocation filter;
    public final int sortOrder;
    public final Integer categoryId;
    public final String note;
    public final String source;

    public ItemQuantityUpdater(EventTracker state, int productCategory, double price, String label, AnalyticsEvents.OfferAvailability unit, AnalyticsEvents.EventLocation filter, int sortOrder, Integer categoryId, String note, String source) {
        this.state = state;
        this.productCategory = productCategory;
        this.price = price;
        this.label = label;
        this.unit = unit;
        this.filter = filter;
        this.sortOrder = sortOrder;
        this.categoryId = categoryId;
        this.note = note;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        EventTracker state = this.state;
        state.avo.itemQuantityUpdated(state.avoHelper.featureFlags.isEnabled(), NumberUtils.toInt(state.avoHelper.getCurrentUserId()), state.avoHelper.getRegistryId(), state.avoHelper.getRegistryShareType(), this.productCategory, this.price, this.label, this.unit, this.filter, this.sortOrder, this.categoryId, this.note, this.source);
        return Unit.INSTANCE;
    }
}
