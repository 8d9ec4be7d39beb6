/*
 * Kind 0 wraps a link string in a ClickLink event and sends it to the Success payload's onEvent.
 * Any other kind treats its argument as a List and keeps only the elements found in the payload
 * collection.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen;

public final class ProductSelectionHandler implements Function1 {
    public final int kind;
    public final Object payload;

    public ProductSelectionHandler(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object link) {
        switch (this.kind) {
            case 0: {
                ((String) link).getClass();
                ((ProductDetailsScreen.ProductDetailsAction.Success) this.payload).onEvent.invoke(
                        new ProductDetailsScreen.ProductDetailsEvent.ClickLink((String) link));
                return Unit.INSTANCE;
            }
            default: {
                Collection activeItems = (Collection) this.payload;
                // The passed list is changed in place. For example, [a, b, c] retained against [a,
                // c] becomes [a, c] and returns true, while a list that is already a subset
                // returns false.
                return Boolean.valueOf(((List) link).retainAll(activeItems));
            }
        }
    }
}
