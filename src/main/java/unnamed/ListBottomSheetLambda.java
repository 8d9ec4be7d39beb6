/*
 * Composable body for an app bar scope that draws an Info icon aligned to the top-start corner,
 * tinted with the primary foreground color. When the flag test fails, it skips its group instead.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ListBottomSheetLambda implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AppBarScope appBarScope = (AppBarScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // getClass() acts as a null check; a null scope throws NullPointerException.
        appBarScope.getClass();
        // When bits 1 and 2 (mask 6) are both clear, adds 4 if composer.changedInstance returns true for the
        // scope, else 2.
        if ((intValue & 6) == 0) {
            intValue |= composer.changedInstance(appBarScope) ? 4 : 2;
        }
        // Mask 0x13 is 19, and the body is skipped only when the result is 18. Example: flags 0
        // become 2 after the step above and run; 16 becomes 18 and skips; 17 becomes 19 and runs.
        if (composer.shouldExecute((intValue & 0x13) != 18, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(228291319, intValue, -1, "st.babyli.babylist.feature.gifttracker.ComposableSingletons$ListBottomSheetKt.lambda$228291319.<anonymous> (ListBottomSheet.kt:80)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // Alignment comes from the scope itself, so the icon is placed relative to the app
            // bar's bounds.
            Modifier b = appBarScope.align(Alignment.Companion.getTopStart(), companion);
            long j = AppColors.Foreground.primary;
            BLIcons.instance.Info(b, j, null, composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
