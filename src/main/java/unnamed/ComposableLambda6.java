/*
 * Two composable lambdas share this class, and $classId picks between them. Id 0 takes a String
 * from the address state/province dropdown and returns that same String inside a replace group.
 * Any other id ignores its by9 receiver and draws
 * HealthValidatorSelectionLargeUiKt.LargeViewBenefitsSection, unless the composer allows the body
 * to be skipped. Each branch wraps its work in trace events that are sent only while a trace is in
 * progress.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.healthValidator.HealthValidatorSelectionLargeUiKt;

public final class ComposableLambda6 implements Function3 {
    public final int $classId;

    public ComposableLambda6(int i) {
        this.$classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$classId) {
            case 0:
                String it = (String) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                it.getClass();
                // The replace group opened here is closed by endReplaceGroup just before the
                // return, so the group stays balanced on every call.
                composer.startReplaceGroup(-1503190855);
                // The rw3.f and rw3.e trace calls are each guarded by the same ComposerKt.isTraceInProgress() check, so
                // they stay paired.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1503190855, intValue, -1, "st.babyli.babylist.feature.address.StateProvinceDropdown.<anonymous> (AddressFormUi.kt:251)");
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                // The result is the exact String passed in, so this branch maps each option to
                // itself.
                return it;
            default:
                // The by9 receiver is only null-checked, and nothing else reads it.
                by9 LargeViewCard = (by9) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                LargeViewCard.getClass();
                // The same rule as the other Compose lambdas: the body may be skipped only when
                // bits 0 and 4 of the mask read 16. For example, 16 can skip, while 17 runs the
                // body.
                if (composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(727873305, intValue2, -1, "st.babyli.babylist.feature.healthValidator.ComposableSingletons$HealthValidatorSelectionLargeUiKt.lambda$727873305.<anonymous> (HealthValidatorSelectionLargeUi.kt:53)");
                    }
                    HealthValidatorSelectionLargeUiKt.LargeViewBenefitsSection(0, composer2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // skipToGroupEnd leaves what this group drew last time unchanged.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
