package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.model.ProductOffer;
import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

// Tracks an item quantity update together with the given offers
public final class OfferUpdateTask implements Function0 {
    public final EventTracker analytics;
    public final ArrayList productOffers;
    public final AnalyticsEvents.EventLocation trackingInput;
    public final int quantity;
    public final String source;

    public OfferUpdateTask(EventTracker eventTracker, ArrayList offers, AnalyticsEvents.EventLocation eventLocation, int quantity, String source) {
        this.analytics = eventTracker;
        this.productOffers = offers;
        this.trackingInput = eventLocation;
        this.quantity = quantity;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        EventTracker tracker = this.analytics;
        AnalyticsEvents avo = tracker.avo;
        AnalyticsEvents.EventType eventName = AnalyticsEvents.EventType.ITEM_QUANTITY_UPDATED;
        AvoHelper avoHelper = tracker.avoHelper;
        int registryId = avoHelper.getRegistryId();
        boolean featureEnabled = avoHelper.featureFlags.isEnabled();
        Integer userId = avoHelper.getCurrentUserId();
        int userIdValue = NumberUtils.orZero(userId);
        AnalyticsEvents.ListType listType = avoHelper.getRegistryShareType();
        Iterable iterable = this.productOffers;
        ArrayList arrayList = new ArrayList();
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Integer offerId = ((ProductOffer)iterator.next()).getId();
            if (offerId == null) continue;
            arrayList.add(offerId);
        }
        ArrayList collection = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
        Iterator iterator2 = iterable.iterator();
        while (true) {
            ProductOffer offer;
            if (!iterator2.hasNext()) {
                Integer quantityValue = this.quantity;
                avo.trackItemQuantityUpdated(this.trackingInput, featureEnabled, userIdValue, registryId, listType, arrayList, quantityValue, collection, this.source);
                return Unit.INSTANCE;
            }
            offer = (ProductOffer)iterator2.next();
            int offerIdValue = NumberUtils.orZero(offer.getId());
            double price = offer.getPriceAsDouble();
            String offerType = offer.getOfferType();
            String storeName = offer.getStoreName();
            AnalyticsEvents.OfferAvailability availability = offer.getAvoAvailability();
            if (availability == null) {
                availability = AnalyticsEvents.OfferAvailability.IN_STOCK;
            }
            collection.add(new AnalyticsEvents.OfferItem(offerIdValue, price, availability, offerType, storeName));
        }
    }
}
