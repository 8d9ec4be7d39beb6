/*
 * Composable content lambda that renders one Text with default arguments, and skips the work when
 * the Composer allows it.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class PreviewActivityLambda implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AppBarScope receiver = (AppBarScope) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        // For changed 16, 16 & 17 equals 16, so the first argument is false and the Composer may
        // skip. For changed 0 or 17 the first argument is true.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace events are emitted only while a trace is running, and the start and end
                // calls are paired around the content.
                ComposerKt.traceEventStart(558638247, changed, -1, "androidx.compose.ui.tooling.ComposableSingletons$PreviewActivity_androidKt.lambda$558638247.<anonymous> (PreviewActivity.android.kt:121)");
            }
            Text.render(null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When the content is skipped, the group is jumped over so the Composer stays in step
            // with its slot table.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
