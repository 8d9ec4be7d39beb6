/*
 * Composable content lambda that draws the back icon inside an app bar slot. It takes the scope,
 * composer and change flags as untyped arguments and returns Unit. The body runs only when the
 * composer says it should, and otherwise the group is skipped. While tracing is active, the icon
 * call is wrapped in trace start and end events.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class AppBarContentLambda2 implements Function3 {
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ComposeScope scope = (ComposeScope)scopeArg;
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        scope.getClass();
        int skipBit = changed & 1;
        // The mask 17 keeps bits 0 and 4, so the first argument is false only when that pair
        // equals 16. For example, changed=16 gives false and changed=17 gives true; bit 0 is
        // passed on separately.
        if (composer.shouldExecute((changed & 17) != 16, skipBit)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(656871766, changed, -1, "st.babyli.babylist.feature.appbar.ComposableSingletons$AppBarUiKt.lambda$656871766.<anonymous> (AppBarUi.kt:144)");
            }

            BLIcons.instance.Back(0, 1, composer, null);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
