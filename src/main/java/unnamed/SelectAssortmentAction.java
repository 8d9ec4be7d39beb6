/*
 * Click action that, when invoked, passes the captured row's product id to the selection callback
 * and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.shop.productdetails.assortments.CompatibleAssortmentsScreen;

public final class SelectAssortmentAction implements Function0 {
    public final Function1 onSelect;
    public final CompatibleAssortmentsScreen.State.ProductRow item;

    public SelectAssortmentAction(Function1 function1, CompatibleAssortmentsScreen.State.ProductRow productRow) {
        this.onSelect = function1;
        this.item = productRow;
    }

    @Override
    public final Object invoke() {
        // The id is a boxed Integer and is handed to onSelect exactly as stored, with no check.
        Integer id = this.item.product.id;
        this.onSelect.invoke(id);
        return Unit.INSTANCE;
    }
}
