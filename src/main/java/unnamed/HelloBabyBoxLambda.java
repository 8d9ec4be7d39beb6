/*
 * Composable lambda with an app bar scope receiver that draws nothing; a run only wraps an empty
 * body in trace start and end calls.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class HelloBabyBoxLambda implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AppBarScope appBarScope = (AppBarScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        appBarScope.getClass();
        // The 0x11 mask keeps bits 0 and 4: an int of 16 gives false as the first shouldExecute
        // argument, while 0 or 17 gives true.
        if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(562849808, intValue, -1, "st.babyli.babylist.feature.hbb.ComposableSingletons$HelloBabyBoxUiKt.lambda$562849808.<anonymous> (HelloBabyBoxUi.kt:512)");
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
