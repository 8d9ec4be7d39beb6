/*
 * A restart lambda that calls BottomLabelsAndBadges again with the captured item group, item and
 * highlight flag when its scope recomposes.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.productlist.ProductListItem;

public final class ProductListContent implements Function2 {
    /**
     * The caller's changed flags, captured at construction. Bit 0 is ORed in before they are
     * passed on, so 4 becomes 5, for example.
     */
    public final int changed;

    public final ProductListItem item;

    public final boolean highlight;

    public final ItemGroup itemGroup;

    public ProductListContent(ItemGroup itemGroup, ProductListItem productListItem, boolean highlight, int changed) {
        this.itemGroup = itemGroup;
        this.item = productListItem;
        this.highlight = highlight;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        CatalogProductTileContentKt.BottomLabelsAndBadges(this.itemGroup, this.item, this.highlight, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
