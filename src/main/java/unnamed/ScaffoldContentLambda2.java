/*
 * Scaffold slot lambda that runs the wrapped composable content with its inner scope and insets
 * arguments. It computes changed flags from those arguments and skips the group when the composer
 * reports no work. Trace events wrap the call only while tracing is in progress.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ScaffoldContentLambda2 implements Function4 {
    public final ComposableLambda content;

    public ScaffoldContentLambda2(ComposableLambda composeLambda) {
        this.content = composeLambda;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ComposeScope it = (ComposeScope) obj;
        FloatSource wInsets = (FloatSource) obj2;
        Composer composer = (Composer) obj3;
        // The flags are resolved from the passed Integer together with both arguments, and neither
        // argument is passed on to the content.
        int flags = ComposeArgsResolver.resolve((Integer) obj4, it, wInsets);
        if (composer.shouldExecute((flags & 129) != 128, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1762702635, flags, -1, "st.babyli.babylist.ui.compose.SharedTopAndBottomBarTransitionScaffold.<anonymous>.<anonymous> (SharedTopAndBottomBarTransitionScaffold.kt:43)");
            }
            Integer integer = 0;
            // The content is always called with 0 as its changed flags, so it does its own change
            // checks.
            this.content.invoke(composer, integer);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
