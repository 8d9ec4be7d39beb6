/*
 * A composable lambda body that emits no UI. It only decides whether the group should run,
 * brackets that run with trace start and end events when tracing is on, and otherwise skips the
 * group.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class HomeItemsComposableLambda implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AppBarScope scope = (AppBarScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        scope.getClass();
        // The flag is false only when bit 16 is set and bit 1 is clear. For example, intValue 16
        // gives false, and 17 or 0 give true.
        boolean z = (intValue & 17) != 16;
        if (composer.shouldExecute(z, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1518094039, intValue, -1, "st.babyli.babylist.feature.home.ComposableSingletons$HomeItemsUiKt.lambda$1518094039.<anonymous> (HomeItemsUi.kt:395)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When shouldExecute declines, the composer skips past the recorded group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
