/*
 * Defines a composable lambda with no content: each call either runs, emitting only trace events
 * while tracing is on, or skips to the end of its group.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductDetailsOverviewSectionLambda implements Function2 {

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Low two bits equal to 2 mean the inputs are unchanged, so the composer may skip; bit 0
        // is passed on as the flag for its decision.
        if (composer.shouldExecute((((Integer) o2).intValue() & 3) != 2, ((Integer) o2).intValue() & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1212635101, ((Integer) o2).intValue(), -1, "st.babyli.babylist.feature.shop.productdetails.ComposableSingletons$ProductDetailsUiKt.lambda$-1212635101.<anonymous> (ProductDetailsUi.kt:289)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
