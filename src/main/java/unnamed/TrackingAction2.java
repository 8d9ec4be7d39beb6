/*
 * Tracks one analytics event per invoke, with the kind field choosing which. Kind 0 sends a
 * location event with the registry id, a feature flag value, the current user id and the registry
 * share type, all read from the tracker's AvoHelper. Any other kind sends a promotional-products
 * event with the collection title and the ids of its products. It catches anything the tracking
 * call throws and logs it under a fixed tag instead of rethrowing. Both kinds return Unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.model.catalog.FeaturedPromotionalProducts;
import st.babyli.babylist.feature.shop.productlist.ProductListItem;
import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class TrackingAction2 implements Function0 {
    public final int kind;
    public final Object state;
    public final Object payload;

    public TrackingAction2(int kind, Object state, Object payload) {
        this.kind = kind;
        this.state = state;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int kindLocal = this.kind;
        Object curPayload = this.payload;
        Object curState = this.state;

        switch (kindLocal) {
            case 0:
                EventTracker etr = (EventTracker) curState;
                AnalyticsEvents.EventLocation loc2 = (AnalyticsEvents.EventLocation) curPayload;
                AnalyticsEvents avo = etr.avo;

                AvoHelper helperRef = etr.avoHelper;
                int regId = helperRef.getRegistryId();
                FeatureFlags flags = helperRef.featureFlags;
                boolean val1 = flags.isEnabled();
                Integer uid = helperRef.getCurrentUserId();

                AnalyticsEvents.ListType shareType = helperRef.getRegistryShareType();
                avo.trackLocationEvent(loc2, val1, uid, regId, shareType);
                return Unit.INSTANCE;

            default:
                PromotionalProductsPresenter pp = (PromotionalProductsPresenter) curState;
                FeaturedPromotionalProducts fpp = (FeaturedPromotionalProducts) curPayload;

                EventTracker trk2 = pp.utility;
                String ttl = fpp.getTitle();

                List products = fpp.getProducts();
                // Each product adds exactly one boxed id, in iteration order, with duplicates
                // kept.
                ArrayList idsList = new ArrayList(CollectionUtils.sizeOrDefault(products, 10));
                Iterator iter = products.iterator();

                while (iter.hasNext()) {
                    Object elem = iter.next();
                    ProductListItem item = (ProductListItem) elem;
                    idsList.add(Integer.valueOf(item.productId));
                }

                AnalyticsEvents.EventLocation locDefault = AnalyticsEvents.EventLocation.PDP;
                // These null checks run outside the try block, so a null tracker or title throws
                // to the caller instead of being logged.
                trk2.getClass();
                ttl.getClass();

                AnalyticsEvents.EventLocation chosenLoc = AnalyticsEvents.EventLocation.PDP;

                Object outcome;
                Result.Companion rc = Result.Companion;

                // Catching Throwable wraps any failure, errors included, in a Result.Failure, so
                // no exception from the tracking call leaves this method.
                try {
                    AnalyticsEvents.EventLocation passLoc = AnalyticsEvents.EventLocation.PDP;
                    trk2.avo.trackPromotionalProducts(ttl, idsList);
                    Unit ur = Unit.INSTANCE;
                    outcome = ur;
                } catch (Throwable e) {
                    Result.Companion rc2 = Result.Companion;
                    Result.Failure fail = new Result.Failure(e);
                    outcome = fail;
                }

                // A successful call leaves outcome as Unit, so el is null.
                Throwable el = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
                // Logging under the "EventTracker" tag happens only when outcome holds a
                // failure's throwable.
                if (el != null) {
                    Logger5.Forest forest2 = Logger5.forest;
                    String tag = "EventTracker";
                    // The tag is set before errorThrowable so the error is logged under it.
                    forest2.setTag(tag);
                    forest2.errorThrowable(el);
                }

                return Unit.INSTANCE;
        }
    }

}
