/*
 * Function2 that Compose calls with a Composer and an Integer of changed flags; the Integer is
 * only unboxed, and the call recomposes CartContent with the captured Modifier and ScreenState.
 * The low bit is set on the captured flags before updateChangedFlags adjusts them for this
 * restarted call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.cart.CartScreen;
import st.babyli.babylist.feature.shop.cart.CartUiKt;

public final class CartScreenLambda implements Function2 {
    public final Modifier cartState;
    public final CartScreen.ScreenState cartActions;
    public final int flags;

    public CartScreenLambda(final Modifier cartState, final CartScreen.ScreenState cartActions, final int flags) {
        this.cartState = cartState;
        this.cartActions = cartActions;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object o) {
        final Composer composer = (Composer) p1;
        ((Integer) o).intValue();
        CartUiKt.CartContent(this.cartState, this.cartActions, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
        return Unit.INSTANCE;
    }
}
