/*
 * Function whose kind picks a check on its argument: 0 unboxes a Long and 1 casts to
 * ProductDetailsEvent and null-checks it, both returning Unit.a; any other kind null-checks the
 * argument and returns null. A null or wrongly typed argument throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen;

public final class IgnoreValueFunction implements Function1 {
    public final int kind;

    public IgnoreValueFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0: {
                ((Long) o).longValue();
                break;
            }
            case 1: {
                ProductDetailsScreen.ProductDetailsEvent event = (ProductDetailsScreen.ProductDetailsEvent) o;
                event.getClass();
                break;
            }
            default: {
                o.getClass();
                return null;
            }
        }
        return Unit.a;
    }
}
