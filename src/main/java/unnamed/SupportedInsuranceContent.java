package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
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
        Composer composer = (Composer) obj3;
        int intValue = ((Integer) obj4).intValue();
        if (composer.shouldExecute((intValue & 129) != 128, intValue & 1)) {
            // Composition tracing
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-786001391, intValue, -1, "st.babyli.babylist.feature.healthValidator.HealthValidatorSupportedInsuranceUi.<anonymous> (HealthValidatorSupportedInsuranceUi.kt:54)");
            }
            HealthValidatorSupportedInsuranceScreen.SupportedInsuranceState supportedInsuranceState = this.state;
            if (supportedInsuranceState.showV2) {
                composer.startReplaceGroup(394300022);
                boolean zM = composer.changedInstance(supportedInsuranceState);
                Object objY = composer.rememberedValue();
                Object composerEmpty = Composer.Companion.getEmpty();
                if (zM || objY == composerEmpty) {
                    objY = new ClickLambdaFactory(supportedInsuranceState, 4);
                    composer.updateRememberedValue(objY);
                }
                Function0 function0 = (Function0) objY;
                boolean zM2 = composer.changedInstance(supportedInsuranceState);
                Object objY2 = composer.rememberedValue();
                if (zM2 || objY2 == composerEmpty) {
                    objY2 = new MultiTaskFunction(supportedInsuranceState, 2);
                    composer.updateRememberedValue(objY2);
                }
                HealthValidatorSupportedInsuranceV2ContentKt.HealthValidatorSupportedInsuranceV2Content(function0, (Function0) objY2, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(394733960);
                HealthValidatorSupportedInsuranceUiKt.supportedInsuranceV1Content(supportedInsuranceState, composer, 0);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
