/*
 * Compose restart callback that re-runs the presenter's product list content with the stored
 * quantity map and changed flags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.productlist.CatalogProductListPresenter;

public final class ProductListComposable implements Function2 {
    public final CatalogProductListPresenter screen;
    public final Map quantities;
    /**
     * These are the caller's changed flags; they are forwarded with bit 1 set.
     */
    public final int flags;

    public ProductListComposable(CatalogProductListPresenter catalogProductListPresenter, Map map, int i) {
        this.screen = catalogProductListPresenter;
        this.quantities = map;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        final CatalogProductListPresenter catalogProductListPresenter = this.screen;
        final Map map = this.quantities;
        final int i = this.flags;
        // OR-ing with 1 sets the lowest bit before updateChangedFlags; for example, stored flags 6
        // become 7, and 7 stays 7.
        catalogProductListPresenter.ProductListContent(map, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
