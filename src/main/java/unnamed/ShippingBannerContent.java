package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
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
        Modifier modifier = (Modifier) obj;
        Function0 function0 = (Function0) obj2;
        Composer composer = (Composer) obj3;
        int changedBits = (Integer) obj4;
        // Both arguments throw NullPointerException when null, before anything else runs.
        modifier.getClass();
        function0.getClass();
        // Uses the same key as the trace. The composer.endReplaceGroup() call before returning must stay paired
        // with this one.
        composer.startReplaceGroup(-106926133);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-106926133, changedBits, -1, "st.babyli.babylist.feature.shop.cart.summary.ShippingBanner.<anonymous> (CartSummaryUi.kt:323)");
        }
        boolean stateChanged = composer.changedInstance(this.shippingState);
        Object remembered = composer.rememberedValue();
        // A new ScreenSelectionAction is built and stored only when composer.changedInstance returns true for
        // shippingState or the slot holds Composer.Companion.getEmpty(). Otherwise the stored action is reused.
        if (stateChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new ScreenSelectionAction(this.shippingState, 0);
            composer.updateRememberedValue(remembered);
        }
        // changedBits & 0xe keeps only bits 1 to 3, so 0x1F becomes 14.
        Modifier modifier2 = l9b.d(modifier, 0.0f, null, null, 0L, null, (Function0) remembered, composer, changedBits & 0xe, 127);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return modifier2;
    }
}
