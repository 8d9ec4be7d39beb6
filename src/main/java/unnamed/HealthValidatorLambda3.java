/*
 * Stateless composable lambda that draws the content of BLIcons.instance. It skips the draw when
 * the composer reports nothing to do and wraps it in a trace event when tracing is on.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HealthValidatorLambda3 implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // For example, an int of 2 makes (2 & 3) != 2 false, while 1 makes it true with bit 0 set.
        int intValue = ((Number) obj2).intValue();
        // When composer.shouldExecute returns false, drawing is skipped and composer.skipToGroupEnd is called. The test
        // uses bits 0 and 1 of the int.
        if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Tracing starts only after the skip check, so the early return never needs a matching
        // traceEventEnd.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-923406371, intValue, -1, "st.babyli.babylist.feature.healthValidator.ComposableSingletons$HealthValidatorSheetUiKt.lambda$-923406371.<anonymous> (HealthValidatorSheetUi.kt:155)");
        }
        BLIcons.instance.Content(0, 1, composer, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
