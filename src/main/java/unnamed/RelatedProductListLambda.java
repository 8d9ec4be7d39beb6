/*
 * Function2 callback that re-invokes RelatedProductList with the modifier, item list, spacing, and
 * product and assortment click handlers captured at construction. It passes the Composer it is
 * given.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.productdetails.assortments.ProductDetailsRelatedAssortmentsUiKt;

public final class RelatedProductListLambda implements Function2 {
    public final Modifier modifier;
    public final List items;
    public final float spacing;
    public final Function1 onProductClick;
    public final Function1 onAssortmentClick;

    public RelatedProductListLambda(Modifier modifier2, List list, float f, Function1 function1, Function1 function12, int i) {
        this.modifier = modifier2;
        this.items = list;
        this.spacing = f;
        this.onProductClick = function1;
        this.onAssortmentClick = function12;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flags come from a fixed constant, not from a stored changed mask, so each call passes
        // the same value.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ProductDetailsRelatedAssortmentsUiKt.RelatedProductList(this.modifier, this.items, this.spacing, this.onProductClick, this.onAssortmentClick, composer, flags);
        return Unit.INSTANCE;
    }
}
