package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen;
import st.babyli.babylist.utility.EventTracker;

public final class ProductListRefresher
        implements Function0 {
    public final EventTracker state;
    public final int productCategory;
    public final ProductDetailsScreen.TrackingInfo screenArgs;

    public ProductListRefresher(EventTracker state, int productCategory, ProductDetailsScreen.TrackingInfo screenArgs) {
        this.state = state;
        this.productCategory = productCategory;
        this.screenArgs = screenArgs;
    }

    @Override
    public final Object invoke() {
        EventTracker state = this.state;
        state.avo.trackProductDetails(
                state.avoHelper.featureFlags.isEnabled(),
                state.avoHelper.getCurrentUserId(),
                state.avoHelper.getRegistryId(),
                state.avoHelper.getRegistryShareType(),
                this.screenArgs.trackingId,
                ListBuilderUtils.singletonList(this.productCategory));

        return Unit.INSTANCE;
    }
}
