/*
 * Column content that renders HealthValidatorContent. The work is skipped when the composer allows
 * it, and the render is wrapped in trace events only while tracing is active.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.healthValidator.HealthValidatorContent;

public final class HealthValidatorLambda implements Function3 {
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object first, Object second, Object third) {
        ColumnReceiver columnReceiver = (ColumnReceiver) first;
        Composer composer = (Composer) second;
        int intValue = ((Integer) third).intValue();
        columnReceiver.getClass();
        // The first argument is true unless the 16 bit is set and the 1 bit is clear: 16 gives
        // false and allows a skip, while 0 or 17 gives true.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1017246699, intValue, -1, "st.babyli.babylist.feature.healthValidator.ComposableSingletons$HealthValidatorSelectionLargeUiKt.lambda$-1017246699.<anonymous> (HealthValidatorSelectionLargeUi.kt:49)");
            }
            HealthValidatorContent.render(0, composer);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
