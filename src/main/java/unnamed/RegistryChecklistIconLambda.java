/*
 * Draws the registry checklist icon in an app-bar slot. When the composer's q check passes, it
 * builds a modifier, turns the drawable resource into an image through s6c.a and passes both to
 * pv8.b. Otherwise it calls F.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class RegistryChecklistIconLambda implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        pje $this$AppBar = (pje) p1;
        Composer $composer = (Composer) p2;
        int $changed = ((Number) p3).intValue();
        // A null receiver throws NullPointerException here, before any drawing.
        $this$AppBar.getClass();
        if ($composer.q($changed & 1, ($changed & 17) != 16)) {
            if (ComposerKt.isTraceInProgress()) {
                // The trace start and the e() call below are both guarded by ComposerKt.isTraceInProgress(), so they stay
                // paired.
                ComposerKt.traceEventStart(120606877, $changed, -1, "st.babyli.babylist.feature.registry.checklist.landing.ComposableSingletons$RegistryChecklistLandingUiKt.lambda$120606877.<anonymous> (RegistryChecklistLandingUi.kt:151)");
            }
            // 16.0F goes to rlf.m on the base Modifier, then lk3.c receives 0.0F, 1.0F and 1.
            Modifier modifier = lk3.c(rlf.m(Modifier.Companion, 16.0F), 0.0F, 1.0F, 1);
            // The second argument is null, and the trailing ints passed are 56 and 0.
            pv8.b(s6c.a(R.drawable.registry_checklist_icon_lambda, 0, $composer), null, modifier, f48.f.a, $composer, 56, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.F();
        }
        return Unit.INSTANCE;
    }
}
