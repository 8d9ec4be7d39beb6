/*
 * Supplies an icon slot as a Function3 of a Modifier, a Composer and an int. The static helper
 * first updates the flags for the modifier, then either draws BLIcons.instance.CheckFilled with it
 * or calls F on the composer.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class RegistryChecklistCategoryContent implements Function3 {

    private static Unit invoke$lambda$2(Modifier it, Composer $composer, int $changed) {
        // When the bits under mask 6 are zero, the composer's M is asked about the modifier, and 4
        // is set if it returns true, 2 if false. For example, $changed 0 becomes 4 or 2.
        if (($changed & 6) == 0) {
            $changed |= $composer.M(it) ? 4 : 2;
        }
        // q's second argument is false only when ($changed & 0x13) equals 18, as for 2 from M plus
        // bit 16.
        if ($composer.q($changed & 1, ($changed & 0x13) != 18)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1419664810, $changed, -1, "st.babyli.babylist.feature.registry.checklist.category.ComposableSingletons$RegistryChecklistCategoryPresenterKt.lambda$-1419664810.<anonymous> (RegistryChecklistCategoryPresenter.kt:307)");
            }
            // $changed & 14 forwards only bits 1 to 3 to CheckFilled.
            BLIcons.instance.CheckFilled(it, 0L, null, $composer, $changed & 14, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.F();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        return invoke$lambda$2((Modifier) p0, (Composer) p1, (Integer) p2);
    }
}
