package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.feature.shop.cart.summary.CartSummaryScreen.ShippingBanner;

public final class ShippingBannerContent implements Function4 {
    public final ShippingBanner shippingState;

    public ShippingBannerContent(ShippingBanner shippingState) {
        this.shippingState = shippingState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        b9b modifier = (b9b) obj;
        Function0 function0 = (Function0) obj2;
        lw3 composer = (lw3) obj3;
        int changedBits = (Integer) obj4;
        // Both arguments throw NullPointerException when null, before anything else runs.
        modifier.getClass();
        function0.getClass();
        // Uses the same key as the trace. The composer.G() call before returning must stay paired
        // with this one.
        composer.N(-106926133);
        if (rw3.d()) {
            rw3.f("st.babyli.babylist.feature.shop.cart.summary.ShippingBanner.<anonymous> (CartSummaryUi.kt:323)", -106926133, changedBits, -1);
        }
        boolean stateChanged = composer.M(this.shippingState);
        Object remembered = composer.y();
        // A new ScreenSelectionAction is built and stored only when composer.M returns true for
        // shippingState or the slot holds lw3.a.a. Otherwise the stored action is reused.
        if (stateChanged || remembered == lw3.a.a) {
            remembered = new ScreenSelectionAction(this.shippingState, 0);
            composer.r(remembered);
        }
        // changedBits & 0xe keeps only bits 1 to 3, so 0x1F becomes 14.
        b9b modifier2 = l9b.d(modifier, 0.0f, null, null, 0L, null, (Function0) remembered, composer, changedBits & 0xe, 127);
        if (rw3.d()) {
            rw3.e();
        }
        composer.G();
        return modifier2;
    }
}
