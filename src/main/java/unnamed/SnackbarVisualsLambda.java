/*
 * Composable lambda that draws the filled check icon with the given modifier, and skips the draw
 * when Compose allows it.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SnackbarVisualsLambda implements Function3 {
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object o1, Object o2, Object o3) {
        Modifier modifier = (Modifier) o1;
        Composer $composer = (Composer) o2;
        int $changed = ((Integer) o3).intValue();
        modifier.getClass();
        // If the caller left bits 1 and 2 unset, they are filled from the composer: 4 when the
        // modifier changed, 2 when it is the same.
        if (($changed & 6) == 0) {
            $changed |= $composer.changed(modifier) ? 4 : 2;
        }
        // Runs unless bits 0, 1 and 4 read exactly 18, meaning bits 1 and 4 are set and bit 0 is
        // clear.
        if ($composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1699673310, $changed, -1, "st.babyli.babylist.design.components.snackbar.ComposableSingletons$BLSnackbarVisualsKt.lambda$1699673310.<anonymous> (BLSnackbarVisuals.kt:68)");
            }
            // Keeps only the modifier's bits (mask 14) and adds the constant 3072.
            int $dirty = ($changed & 14) | 3072;
            AppIcons.instance.CheckFilled(modifier, 0L, null, $composer, $dirty, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
