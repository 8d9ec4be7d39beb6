package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.feature.healthValidator.HealthValidatorSupportedInsuranceScreen;
import st.babyli.babylist.feature.healthValidator.HealthValidatorSupportedInsuranceUiKt;

public final class SupportedInsuranceContent implements Function4 {
    public final HealthValidatorSupportedInsuranceScreen.SupportedInsuranceState state;

    public SupportedInsuranceContent(HealthValidatorSupportedInsuranceScreen.SupportedInsuranceState supportedInsuranceState) {
        this.state = supportedInsuranceState;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        lw3 composer = (lw3) obj3;
        int intValue = ((Integer) obj4).intValue();
        if (composer.q(intValue & 1, (intValue & 129) != 128)) {
            // Composition tracing
            if (rw3.d()) {
                rw3.f("st.babyli.babylist.feature.healthValidator.HealthValidatorSupportedInsuranceUi.<anonymous> (HealthValidatorSupportedInsuranceUi.kt:54)", -786001391, intValue, -1);
            }
            HealthValidatorSupportedInsuranceScreen.SupportedInsuranceState supportedInsuranceState = this.state;
            if (supportedInsuranceState.showV2) {
                composer.N(394300022);
                boolean zM = composer.M(supportedInsuranceState);
                Object objY = composer.y();
                lw3.a.a composerEmpty = lw3.a.a;
                if (zM || objY == composerEmpty) {
                    objY = new ClickLambdaFactory(supportedInsuranceState, 4);
                    composer.r(objY);
                }
                Function0 function0 = (Function0) objY;
                boolean zM2 = composer.M(supportedInsuranceState);
                Object objY2 = composer.y();
                if (zM2 || objY2 == composerEmpty) {
                    objY2 = new MultiTaskFunction(supportedInsuranceState, 2);
                    composer.r(objY2);
                }
                HealthValidatorSupportedInsuranceV2ContentKt.HealthValidatorSupportedInsuranceV2Content(function0, (Function0) objY2, composer, 0);
                composer.G();
            } else {
                composer.N(394733960);
                HealthValidatorSupportedInsuranceUiKt.supportedInsuranceV1Content(supportedInsuranceState, composer, 0);
                composer.G();
            }
            if (rw3.d()) {
                rw3.e();
            }
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
