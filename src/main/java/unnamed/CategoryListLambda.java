/*
 * Restart callback that re-runs homePromotionalBanners with the captured items, select callback
 * and content when Compose recomposes this scope.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.category.ShopCategoryUiKt;

public final class CategoryListLambda implements Function2 {
    public final List items;
    public final Function1 onSelect;
    public final Function2 content;

    public CategoryListLambda(List list, Function1 function1, Function2 function2, int i) {
        this.items = list;
        this.onSelect = function1;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Changed flags of 1 set only the force bit, so the callee recomposes instead of skipping.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ShopCategoryUiKt.homePromotionalBanners(items, onSelect, content, $composer, $changed);
        return Unit.INSTANCE;
    }
}
