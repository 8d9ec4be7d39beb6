/*
 * Restart block that re-runs the presenter's app bar event handling inside composition, using the
 * changed flags stored at construction.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.productdetails.ProductDetailsPresenter;

public final class ProductDetailsSectionContent implements Function2 {
    public final ProductDetailsPresenter section;
    public final int flags;

    public ProductDetailsSectionContent(ProductDetailsPresenter productDetailsPresenter, int i) {
        this.section = productDetailsPresenter;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int packBits;
        composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 forces the run. In this call the mask comes before the composer, the
        // reverse of the other restart blocks.
        packBits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        this.section.handleAppBarEvents(packBits, composer);
        return Unit.INSTANCE;
    }
}
