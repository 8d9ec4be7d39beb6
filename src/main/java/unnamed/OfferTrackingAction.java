/*
 * Sends one offer analytics event when invoked. It reads the registry id, a feature flag, the
 * current user id and the registry share type from the tracker's AvoHelper, then collects the ids
 * of the listed offers. It passes these, with the selected offer's id, price, type, availability
 * and store domain plus the stored location and quantity, to trackOfferEvent and returns Unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.model.ProductOffer;
import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class OfferTrackingAction implements Function0 {
    public final EventTracker helper;
    public final ProductOffer offer;
    public final List offers;
    public final AnalyticsEvents.EventLocation source;
    public final int count;

    public OfferTrackingAction(EventTracker helper,
                               ProductOffer product, List productOffers, AnalyticsEvents.EventLocation location,
                               int quantity) {
        this.helper = helper;
        this.offer = product;
        this.offers = productOffers;
        this.source = location;
        this.count = quantity;
    }

    @Override
    public final Object invoke() {
        EventTracker h = this.helper;
        AnalyticsEvents avo = h.avo;
        AvoHelper aH = h.avoHelper;
        int id = aH.getRegistryId();
        FeatureFlags flags = aH.featureFlags;
        boolean ffEnabled = flags.isEnabled();
        Integer profileId = aH.getCurrentUserId();
        AnalyticsEvents.ListType listType = aH.getRegistryShareType();

        ProductOffer o1 = this.offer;
        String store = o1.getStoreDomain();

        Iterable offers = (Iterable) this.offers;
        ArrayList offerIds = new ArrayList();

        // Offers with a null id are left out, so offerIds can be shorter than the offers list; ids
        // keep iteration order, and duplicates are kept.
        for (Iterator it = offers.iterator(); it.hasNext(); ) {
            Object elem = it.next();
            ProductOffer o2 = (ProductOffer) elem;
            Integer id2 = o2.getId();
            if (id2 != null) offerIds.add(id2);
        }

        Integer offerId = o1.getId();
        double price = o1.getPriceAsDouble();
        String type = o1.getOfferType();
        AnalyticsEvents.OfferAvailability avail = o1.getAvoAvailability();

        // Argument order is location, flag, user id, registry id and share type, then the offer's
        // id, price, type and availability, then store, count and the id list.
        avo.trackOfferEvent(this.source, ffEnabled, profileId, id, listType, offerId, price, type, avail,
                store, this.count, offerIds);

        return Unit.INSTANCE;
    }

}
