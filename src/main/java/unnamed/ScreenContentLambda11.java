/*
 * Two-argument composable bodies chosen by switchId, each closing over one content object. Id 0,
 * the only one the one-argument constructor builds, draws the cart bottom bar for a success state
 * or a shimmer placeholder while loading; id 1 renders the private row of the option toggles
 * screen; any other id renders the password login content with a callback. The content is cast to
 * the type its branch expects, so it must match the switchId passed to the three-argument
 * constructor.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.login.loginwithpassword.LoginWithPasswordUiKt;
import st.babyli.babylist.feature.registry.regitemdetails.optiontoggles.ItemDetailsOptionTogglesScreen;
import st.babyli.babylist.feature.registry.regitemdetails.optiontoggles.ItemDetailsOptionTogglesUiKt;
import st.babyli.babylist.feature.shop.cart.CartBottomBarKt;
import st.babyli.babylist.feature.shop.cart.CartScreen;
import st.babyli.babylist.feature.shop.cart.CartUiKt;

public final class ScreenContentLambda11 implements Function2 {
    public final int switchId;
    /**
     * A cart screen state, an option toggles state or a Function1, depending on switchId.
     */
    public final Object content;

    public ScreenContentLambda11(CartScreen.ScreenState state) {
        this.switchId = 0;
        this.content = state;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int switchId = this.switchId;
        boolean executeDefault = true;
        Object content = this.content;
        switch (switchId) {
            case 0: {
                // Cart bottom bar, or its placeholder while loading
                CartScreen.ScreenState state = (CartScreen.ScreenState) content;
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                // The first argument is false only when changed & 3 equals 2, e.g. changed = 2
                // gives false while 0 or 3 gives true; changed & 1 goes alongside, and a false
                // result skips the group.
                if (composer.shouldExecute((changed & 3) == 2 ? false : executeDefault, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1652786947, changed, -1, "st.babyli.babylist.feature.shop.cart.BaseCartUi.<anonymous> (CartUi.kt:133)");
                    }
                    if (state instanceof CartScreen.ScreenState.Success) {
                        // Every replace group started on a path is ended on the same path, so the
                        // composer's group structure stays balanced for each state.
                        composer.startReplaceGroup(-670739086);
                        CartScreen.BottomBarState bottomBar = ((CartScreen.ScreenState.Success) state).bottomBar;
                        // A success state without a bottom bar emits an empty group and draws
                        // nothing.
                        if (bottomBar == null) {
                            composer.startReplaceGroup(-670739087);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-670739086);
                            boolean stateChanged = composer.changedInstance(state);
                            Object onClick = composer.rememberedValue();
                            // The click action is kept across recompositions. It is rebuilt only
                            // when state changed or when the stored value is Composer.Companion.getEmpty().
                            if (stateChanged || onClick == Composer.Companion.getEmpty()) {
                                onClick = new CartStateAction(state, 0);
                                composer.updateRememberedValue(onClick);
                            }
                            // The bar receives the remembered action, so it gets the same instance
                            // while state is unchanged.
                            CartBottomBarKt.CartBottomBar(bottomBar, (Function0) onClick, composer, 0);
                            composer.endReplaceGroup();
                            Unit unit = Unit.INSTANCE;
                        }
                        composer.endReplaceGroup();
                    } else {
                        // A state that is neither Success nor Loading throws from inside
                        // composition.
                        if (!(state instanceof CartScreen.ScreenState.Loading)) {
                            throw ComposeUtils.noWhenBranchException(809644310, composer);
                        }
                        composer.startReplaceGroup(-670506741);
                        CartUiKt.ShimmerBottomBar(0, composer);
                        composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ItemDetailsOptionTogglesScreen.State state = (ItemDetailsOptionTogglesScreen.State) content;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                // object2 only has to be a non-null Integer. RecomposeScopeImplKt.updateChangedFlags(1) is passed in its place.
                ItemDetailsOptionTogglesUiKt.PrivateRow(state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Function1 function = (Function1) content;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                // As in branch 1, the Integer is only checked and updateChangedFlags(1) is
                // forwarded.
                LoginWithPasswordUiKt.LoginWithPasswordContent(function, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The first argument is ignored; switchId and content alone decide the behaviour.
     */
    public ScreenContentLambda11(int n, int switchId, Object content) {
        this.switchId = switchId;
        this.content = content;
    }
}
