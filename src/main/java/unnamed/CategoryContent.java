/*
 * Compose lambda that renders the shop category home header for the stored category id.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.category.ShopCategoryUiKt;

public final class CategoryContent implements Function2 {
    public final int categoryId;

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        ((Integer) i).getClass();
        // The changed flags are recomputed from the constant 1, and the caller's Integer is only
        // null-checked.
        int code = RecomposeScopeImplKt.updateChangedFlags(1);
        ShopCategoryUiKt.homeHeader(categoryId, code, composer2);
        return Unit.INSTANCE;
    }

    public CategoryContent(int i, int i2) {
        categoryId = i;
    }
}
