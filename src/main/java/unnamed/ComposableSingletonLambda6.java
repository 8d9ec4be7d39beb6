package unnamed;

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
                lw3 composer = (lw3) obj2;
                int intValue = ((Integer) obj3).intValue();
                snackbar.getClass();
                // If the bits under mask 6 are clear, they are filled from M: 4 when true,
                // otherwise 2. Example: 0 with M true becomes 4.
                if ((intValue & 6) == 0) {
                    intValue |= composer.M(snackbar) ? 4 : 2;
                }
                // The body is skipped only when q returns false. Example: 18 & 19 is 18, so the
                // second argument is false.
                if (composer.q(intValue & 1, (intValue & 19) != 18)) {
                    if (rw3.d()) {
                        rw3.f("st.babyli.babylist.design.components.snackbar.ComposableSingletons$BLSnackbarKt.lambda$-1212496001.<anonymous> (BLSnackbar.kt:89)", -1212496001, intValue, -1);
                    }
                    // Only the bits under mask 14 are forwarded.
                    BLSnackbarKt.BLSnackbar(snackbar, composer, intValue & 14);
                    if (rw3.d()) {
                        rw3.e();
                    }
                } else {
                    composer.F();
                }
                return Unit.a;
            default:
                b9b modifier = (b9b) obj;
                lw3 composer2 = (lw3) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                modifier.getClass();
                // Same fill rule as case 0, keyed on the modifier.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.M(modifier) ? 4 : 2;
                }
                if (composer2.q(intValue2 & 1, (intValue2 & 19) != 18)) {
                    if (rw3.d()) {
                        rw3.f("st.babyli.babylist.feature.registry.checklist.landing.ComposableSingletons$RegistryChecklistLandingUiKt.lambda$123295937.<anonymous> (RegistryChecklistLandingUi.kt:294)", 123295937, intValue2, -1);
                    }
                    // UnitFunction0 is created once, while the slot is empty, and reused
                    // afterwards because it has no key.
                    Object y = composer2.y();
                    if (y == lw3.a.a) {
                        y = new UnitFunction0();
                        composer2.r(y);
                    }
                    // The modifier bits under mask 14 are ORed with the constant 48. The last
                    // argument is 0.
                    RegistryChecklistLandingUiKt.DownloadChecklistButton(modifier, (Function0) y, composer2, (intValue2 & 14) | 48, 0);
                    if (rw3.d()) {
                        rw3.e();
                    }
                } else {
                    composer2.F();
                }
                return Unit.a;
        }
    }
}
