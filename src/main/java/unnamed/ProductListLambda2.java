/*
 * Keeps only the first int its constructor receives. invoke ignores its own int argument and
 * requires p1 to be a Composer.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.productlist.CatalogProductListUiKt;

/**
 * Recomposition callback that reruns ProductCount with the stored $$dirty value; the changed flags
 * always come from RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class ProductListLambda2 implements Function2 {
    public final int $$dirty;

    /**
     * $captured is accepted but not stored, so instances that differ only in it behave the same.
     */
    public ProductListLambda2(int $$dirty, int $captured) {
        this.$$dirty = $$dirty;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Number) p2).intValue();
        int $changed$iv = RecomposeScopeImplKt.updateChangedFlags(1);
        // ProductCount takes the stored value, then the flags, and the composer last.
        CatalogProductListUiKt.ProductCount(this.$$dirty, $changed$iv, $composer);
        return Unit.INSTANCE;
    }
}
