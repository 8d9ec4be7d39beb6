/*
 * Compose restart lambda that calls the CalloutBanners composable again with the captured
 * non-empty cart summary state and the stored change flags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.cart.summary.CartSummaryScreen;
import st.babyli.babylist.feature.shop.cart.summary.CartSummaryUiKt;

public final class CartSummaryLambda implements Function2 {

    /**
     * Flags from the original call. Each invoke ORs in the lowest bit before passing them through
     * updateChangedFlags.
     */
    public final int changedFlags;

    public final CartSummaryScreen.CartSummaryState.NonEmptyState state;

    public CartSummaryLambda(CartSummaryScreen.CartSummaryState.NonEmptyState state, int changedFlags) {
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The unboxed Integer on the line above is discarded, but a null value would throw
        // NullPointerException before the call is made.
        Composer composer = (Composer) obj;
        CartSummaryUiKt.CalloutBanners(state, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
