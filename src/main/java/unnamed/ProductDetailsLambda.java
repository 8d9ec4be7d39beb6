/*
 * Holds a cart action and four item callbacks so Compose can replay the ProductLists composable.
 * On every restart it passes fixed changed flags, updateChangedFlags(1).
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.productdetails.ProductDetailsProductListsKt;
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen;

public final class ProductDetailsLambda implements Function2 {
    public final ProductDetailsScreen.ProductDetailsAction.ProductDetailsCartAction details;
    public final Function1 onAdd;
    public final Function1 onRemove;
    public final Function1 onClear;
    /**
     * The constructor takes onSelect before onClear, but ProductLists receives them in the order
     * add, remove, select, clear.
     */
    public final Function1 onSelect;

    /**
     * The trailing changed parameter is not stored; invoke derives its flags on its own.
     */
    public ProductDetailsLambda(ProductDetailsScreen.ProductDetailsAction.ProductDetailsCartAction details, Function1 onAdd, Function1 onRemove, Function1 onSelect, Function1 onClear, int changed) {
        this.details = details;
        this.onAdd = onAdd;
        this.onRemove = onRemove;
        this.onSelect = onSelect;
        this.onClear = onClear;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer last = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Always 1 through updateChangedFlags, whatever flags the original call had.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ProductDetailsProductListsKt.ProductLists(this.details, this.onAdd, this.onRemove, this.onSelect, this.onClear, last, changed);
        return Unit.INSTANCE;
    }
}
