/*
 * Compose restart callback that redraws the product-details banner callout by calling
 * BannerCalloutBanner with the captured BannerCallout and click handler, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.productdetails.ProductDetailsHeroSectionKt;
import st.babyli.babylist.model.BannerCallout;

public final class BannerCalloutContent implements Function2 {
    public final BannerCallout banner;
    public final Function0 onClick;

    public BannerCalloutContent(BannerCallout banner, Function0 onClick, int flags) {
        this.banner = banner;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer0 = (Composer) composer;
        ((Integer) changed).getClass();
        // The flags are built from 1 alone because the constructor's flags argument is not stored;
        // the composer's changed value is only cast and null-checked.
        int i = RecomposeScopeImplKt.updateChangedFlags((1));
        ProductDetailsHeroSectionKt.BannerCalloutBanner(banner, onClick, composer0, i);
        return Unit.INSTANCE;
    }
}
