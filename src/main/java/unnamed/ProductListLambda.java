/*
 * A recompose callback that redraws one product list tile by calling productListTile with the
 * captured flags, success state, item and click handler.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.productlist.CatalogProductListHeadersKt;
import st.babyli.babylist.feature.shop.productlist.CatalogProductListScreen;
import st.babyli.babylist.feature.shop.productlist.ProductListItem;

public final class ProductListLambda implements Function2 {

    public final int flags;

    public final CatalogProductListScreen.State.Success row;

    public final ProductListItem state;

    public final Function1 onClick;

    /**
     * Changed mask captured at creation and reused on every recompose.
     */
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is ignored. The changed mask comes from the captured value with bit 0
        // set before updateChangedFlags; for example, a captured 6 becomes 7.
        CatalogProductListHeadersKt.productListTile(this.flags, this.row, this.state, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }

    public ProductListLambda(int i, CatalogProductListScreen.State.Success successState, ProductListItem productListItem, Function1 function1, int i2) {
        this.flags = i;
        this.row = successState;
        this.state = productListItem;
        this.onClick = function1;
        this.changed = i2;
    }
}
