/*
 * Replays OfferRowKt.BannerSection with the stored banner details and dismiss callback, the
 * composer from the first argument and flags derived from the stored int.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.model.ProductOfferRowBannerDetails;

public final class ProductOfferBannerContent implements Function2 {
    public final ProductOfferRowBannerDetails bannerDetails;
    public final Function0 onDismiss;
    public final int renderable;

    public ProductOfferBannerContent(ProductOfferRowBannerDetails productOfferRowBannerDetails, Function0 onDismiss, int renderable) {
        this.bannerDetails = productOfferRowBannerDetails;
        this.onDismiss = onDismiss;
        this.renderable = renderable;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is set before updateChangedFlags, e.g. stored 6 becomes 7, marking the
        // call as forced.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.renderable | 1);
        OfferRowKt.BannerSection(this.bannerDetails, this.onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
