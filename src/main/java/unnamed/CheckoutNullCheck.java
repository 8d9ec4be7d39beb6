/*
 * No-argument predicate over a captured cart and checkout: invoking it yields true when either is
 * null, and false only when both are present.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import st.babyli.babylist.model.cart.BabylistCart;
import st.babyli.babylist.model.checkout.Checkout;

public final class CheckoutNullCheck implements Function0 {
    public final BabylistCart cart;
    public final Checkout checkout;

    public CheckoutNullCheck(BabylistCart cart, Checkout state) {
        this.cart = cart;
        this.checkout = state;
    }

    @Override
    public final Object invoke() {
        return this.cart == null || this.checkout == null;
    }
}
