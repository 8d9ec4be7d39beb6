/*
 * A Compose lambda taking a Composer and an Integer of changed flags, whose body is chosen by
 * kind. Kind 0 redraws a cart discount banner, and kind 1 renders through an ActionRenderer. Any
 * other kind, including the 2 that the two-argument constructor always sets, provides a shared
 * element transition scope to a composable lambda and skips the work when nothing changed.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.cart.summary.CartSummaryScreen;
import st.babyli.babylist.feature.shop.cart.summary.CartSummaryUiKt;

public final class ComposeLambdaWrapper5 implements Function2 {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    public ComposeLambdaWrapper5(ComposableLambda firstArg, SharedElementTransitionScopeImpl secondArg) {
        this.kind = 2;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * The middle int is ignored; i2 alone selects the branch.
     */
    public ComposeLambdaWrapper5(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming flags are unused here. The call passes updateChangedFlags(1), so
                // only the force bit is set for the restarted banner.
                CartSummaryUiKt.DiscountBanner((CartSummaryScreen.DiscountBanner) this.firstArg, (Function0) this.secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ((ActionRenderer) this.firstArg).render((ConsumerAdapter) this.secondArg, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ComposableLambda composeLambda = (ComposableLambda) this.firstArg;
                SharedElementTransitionScopeImpl sharedElementTransitionScopeImpl = (SharedElementTransitionScopeImpl) this.secondArg;
                Composer composer3 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Bit values 3 mask the first parameter's state. For intValue 2, (2 & 3) == 2
                // means unchanged, so the composer may skip to the group end unless forced. For
                // intValue 3, 3 & 3 is 3, so the body runs.
                if (composer3.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1317026700, intValue, -1, "com.slack.circuit.sharedelements.ProvideAnimatedTransitionScope.<anonymous> (SharedElementTransitionScope.kt:107)");
                    }
                    // The scope is passed to the lambda with changed flags 0.
                    composeLambda.invoke(sharedElementTransitionScopeImpl, composer3, Integer.valueOf(0));
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
                composer3.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
