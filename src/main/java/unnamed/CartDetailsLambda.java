/*
 * Compose restart lambda that calls subscribeToEffects again, with the captured screen state, list
 * state and composer, when the composer invokes it. The flags passed on come from the stored
 * changedFlags rather than from the second argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.cart.details.CartDetailsScreen;
import st.babyli.babylist.feature.shop.cart.details.CartDetailsUiKt;

public final class CartDetailsLambda implements Function2 {
    public final CartDetailsScreen.State callback;

    public final ListState state;

    public final int changedFlags;

    public CartDetailsLambda(
            CartDetailsScreen.State callback,
            ListState state,
            int changedFlags) {
        this.callback = callback;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORing in 1 sets the lowest bit of the stored flags before updateChangedFlags adjusts the
        // word for this call.
        int intValue = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CartDetailsUiKt.subscribeToEffects(callback, this.state, composer, intValue);
        return Unit.INSTANCE;
    }
}
