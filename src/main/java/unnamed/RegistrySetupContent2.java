/*
 * Provides a Function2 slot that shows a snackbar host. The static helper reads an sof from the
 * composer through J with tof.a and passes its a field to BLSnackbarKt.BLSnackbarHost; when q
 * returns false, it calls F instead.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RegistrySetupContent2 implements Function2 {

    private static Unit invoke$lambda$1(Composer $composer, int $changed) {
        // q's second argument is false only when the low two bits of $changed are 2, as for 2 or
        // 6; 0 or 3 give true.
        if ($composer.q($changed & 1, ($changed & 3) != 2)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1431855894, $changed, -1, "st.babyli.babylist.feature.registry.setup.ComposableSingletons$RegistrySetupUiKt.lambda$1431855894.<anonymous> (RegistrySetupUi.kt:80)");
            }
            sof snackbarState = (sof) $composer.J(tof.a);
            BLSnackbarKt.BLSnackbarHost(snackbarState.a, null, $composer, 0, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.F();
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        return invoke$lambda$1((Composer) p0, (Integer) p1);
    }
}
