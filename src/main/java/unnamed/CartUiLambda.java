/*
 * A Compose content lambda that draws the cart around whichever child screen is on top of the back
 * stack. On each call it reads the changed bits to decide whether to run the body or skip the
 * group. When it runs, it peeks the back stack and falls back to the summary screen. It then
 * remembers a dismiss callback tied to the holder, builds a remembered composable for the child
 * content from the holder and view model, and passes all of these with the modifier and screen
 * state to BaseCartUi.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.cart.CartChildScreen;
import st.babyli.babylist.feature.shop.cart.CartScreen;
import st.babyli.babylist.feature.shop.cart.summary.CartSummaryScreen;

public final class CartUiLambda implements Function2 {
    public final Modifier navigator;
    public final BackStackHolder backStack;
    public final CartScreen.ScreenState cartScreen;
    public final CartViewModel viewModel;

    public CartUiLambda(Modifier modifier2, BackStackHolder backStackHolder, CartScreen.ScreenState screenState, CartViewModel cartViewModel) {
        this.navigator = modifier2;
        this.backStack = backStackHolder;
        this.cartScreen = screenState;
        this.viewModel = cartViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = (Integer) changedValue;
        // When the low two bits equal 2, the caller reports that nothing changed, so the composer
        // may skip the body and the else branch calls skipToGroupEnd instead.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-183830072, changed, -1, "st.babyli.babylist.feature.shop.cart.CartUi.<anonymous> (CartUi.kt:89)");
            }
            BackStackHolder backStackHolder = this.backStack;
            Object topScreen = backStackHolder.backStack.peek();
            // A top entry that is not a CartChildScreen, including null, is treated as absent so
            // that the fallback below applies.
            CartChildScreen currentScreen = topScreen instanceof CartChildScreen ? (CartChildScreen) topScreen : null;
            if (currentScreen == null) {
                currentScreen = CartSummaryScreen.INSTANCE;
            }
            // The dismiss thunk is rebuilt only when the holder changed or the slot is still
            // empty, so recompositions with the same holder reuse one callback instance.
            boolean holderChanged = composer.changed(backStackHolder);
            Object remembered = composer.rememberedValue();
            if (holderChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new DismissActionThunk(backStackHolder, 0);
                composer.updateRememberedValue(remembered);
            }
            // The child content lambda is remembered under a fixed key and captures the same
            // holder and view model each time.
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(1214228210, true, new CartChildContent(backStackHolder, this.viewModel), composer, 54);
            CartScreen.ScreenState screenState = this.cartScreen;
            // The remembered slot is typed Object, so it is cast back to Function0 for BaseCartUi.
            st.babyli.babylist.feature.shop.cart.BaseCartUiKt.BaseCartUi(this.navigator, currentScreen, screenState, (Function0) remembered, content, composer, 24576);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
