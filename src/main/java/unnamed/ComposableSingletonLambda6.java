/*
 * Two singleton composable lambdas share this class, and $classId picks between them. Id 0 shows
 * the given snackbar through BLSnackbarKt.BLSnackbar. Any other id draws the registry checklist
 * DownloadChecklistButton with the given modifier and a remembered click callback. Each branch
 * first works out the change bits for its one argument if the caller left them unset. It then runs
 * its body only when the composer does not allow skipping.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.registry.checklist.landing.RegistryChecklistLandingUiKt;

public final class ComposableSingletonLambda6 implements Function3 {
    public final int $classId;

    public ComposableSingletonLambda6(int i) {
        this.$classId = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$classId) {
            case 0:
                aof snackbar = (aof) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                snackbar.getClass();
                // (mask & 6) == 0 means the caller gave no change information for the first
                // argument. The composer then compares it and sets 4 if it changed or 2 if it is
                // the same, so a mask of 0 with a new snackbar becomes 4.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changedInstance(snackbar) ? 4 : 2;
                }
                // Masking with 19 keeps bit 0, the two change bits of the argument, and bit 4.
                // Skipping is allowed only at 18, meaning unchanged plus bit 4 with bit 0 clear,
                // so 18 may skip while 20 or 19 runs the body.
                if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1212496001, intValue, -1, "st.babyli.babylist.design.components.snackbar.ComposableSingletons$BLSnackbarKt.lambda$-1212496001.<anonymous> (BLSnackbar.kt:89)");
                    }
                    // & 14 forwards only the first argument's change bits (values 2, 4 and 8) to
                    // the callee.
                    BLSnackbarKt.BLSnackbar(snackbar, composer, intValue & 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                modifier.getClass();
                // Same fill-in as the snackbar branch, now for the modifier argument.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.changedInstance(modifier) ? 4 : 2;
                }
                if (composer2.shouldExecute((intValue2 & 19) != 18, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(123295937, intValue2, -1, "st.babyli.babylist.feature.registry.checklist.landing.ComposableSingletons$RegistryChecklistLandingUiKt.lambda$123295937.<anonymous> (RegistryChecklistLandingUi.kt:294)");
                    }
                    Object y = composer2.rememberedValue();
                    // The callback is built only when the slot is empty, that is on first
                    // composition. Every later recomposition passes the same instance.
                    if (y == Composer.Companion.getEmpty()) {
                        y = new UnitFunction0();
                        composer2.updateRememberedValue(y);
                    }
                    // Bits 14 carry the modifier's change information. 48 sets both change bits of
                    // the second argument, the value Compose uses to mark it static, which fits a
                    // callback that is remembered once.
                    RegistryChecklistLandingUiKt.DownloadChecklistButton(modifier, (Function0) y, composer2, (intValue2 & 14) | 48, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
