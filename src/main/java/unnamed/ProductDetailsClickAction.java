/*
 * A no-argument click callback that passes the captured option's link to onClick and returns Unit,
 * discarding whatever onClick returns.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen;

public final class ProductDetailsClickAction implements Function0 {

    public final Function1 onClick;
    public final ProductDetailsScreen.ProductDetailsAction.OtherBuyingOption2 detail;

    public ProductDetailsClickAction(Function1 function1, ProductDetailsScreen.ProductDetailsAction.OtherBuyingOption2 otherBuyingOption2) {
        this.onClick = function1;
        this.detail = otherBuyingOption2;
    }

    @Override
    public final Object invoke() {
        // The link is read when the click happens, not when the callback is built.
        this.onClick.invoke(this.detail.link);
        return Unit.INSTANCE;
    }
}
