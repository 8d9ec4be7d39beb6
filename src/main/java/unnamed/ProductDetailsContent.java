/*
 * Restart block that re-renders the product attribute pickers with the captured item list and
 * selection callback. The constructor's int argument is discarded.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.productdetails.ProductDetailsAttributePickersKt;

public final class ProductDetailsContent implements Function2 {
    public final List items;
    public final Function1 onSelect;

    public ProductDetailsContent(List list, Function1 function1, int i) {
        this.items = list;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int packBits;
        composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // A constant mask of 1 forces the pickers to run, whatever bits the runtime passed in.
        packBits = RecomposeScopeImplKt.updateChangedFlags(1);
        ProductDetailsAttributePickersKt.AttributePickers(this.items, this.onSelect, composer, packBits);
        return Unit.INSTANCE;
    }
}
