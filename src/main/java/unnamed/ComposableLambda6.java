package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.healthValidator.HealthValidatorSelectionLargeUiKt;

/**
 * One class serves two lambdas. $classId chooses the body: 0 handles the state/province dropdown
 * item, and any other value draws the benefits section.
 */
public final class ComposableLambda6 implements Function3 {
    public final int $classId;

    public ComposableLambda6(int i) {
        this.$classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Case 0 returns its String argument unchanged. It only opens group -1503190855 and closes
        // it again with G.
        switch (this.$classId) {
            case 0:
                String it = (String) obj;
                lw3 composer = (lw3) obj2;
                int intValue = ((Integer) obj3).intValue();
                it.getClass();
                composer.N(-1503190855);
                // The rw3.f and rw3.e trace calls are each guarded by the same rw3.d() check, so
                // they stay paired.
                if (rw3.d()) {
                    rw3.f("st.babyli.babylist.feature.address.StateProvinceDropdown.<anonymous> (AddressFormUi.kt:251)", -1503190855, intValue, -1);
                }
                if (rw3.d()) {
                    rw3.e();
                }
                composer.G();
                return it;
            default:
                by9 LargeViewCard = (by9) obj;
                lw3 composer2 = (lw3) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                LargeViewCard.getClass();
                // The body runs only when q returns true. Otherwise F is called and nothing is
                // drawn.
                if (composer2.q(intValue2 & 1, (intValue2 & 17) != 16)) {
                    if (rw3.d()) {
                        rw3.f("st.babyli.babylist.feature.healthValidator.ComposableSingletons$HealthValidatorSelectionLargeUiKt.lambda$727873305.<anonymous> (HealthValidatorSelectionLargeUi.kt:53)", 727873305, intValue2, -1);
                    }
                    HealthValidatorSelectionLargeUiKt.LargeViewBenefitsSection(0, composer2);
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
