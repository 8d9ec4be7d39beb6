/*
 * Composable lambda that draws a drawable resource as an icon within the given scope, or skips its
 * group when Compose reports that nothing needs to be redrawn.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableIconLambda implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        pje scope = (pje) p1;
        Composer composer = (Composer) p2;
        int changed = ((Integer) p3).intValue();
        scope.getClass();
        // The first argument is true unless changed & 0x11 equals 16, and the second is bit 0 of
        // changed. For example, changed = 16 passes false and 0, which lets the composer skip this
        // group.
        if (composer.shouldExecute(((changed & 0x11) != 16), changed & 1)) {
            // Trace start and end run under the same ComposerKt.isTraceInProgress() check, so each start gets its end.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-813159786, changed, -1, "st.babyli.babylist.feature.browser.search.ComposableSingletons$SearchBrowserUiKt.lambda$-813159786.<anonymous> (SearchBrowserUi.kt:216)");
            }
            // The modifier built here with 24.0f is passed as the third argument of dy8.a below.
            Modifier processPendingInvocation = rlf.m(Modifier.Companion, 24.0f);
            dy8.a(s6c.a(R.drawable.composable_icon_lambda, 0, composer), null, processPendingInvocation, null, null, 0.0f, null, composer, 56, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the content composed earlier for this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
