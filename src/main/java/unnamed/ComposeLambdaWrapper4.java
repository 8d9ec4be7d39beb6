package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.healthValidator.HealthValidatorSupportedInsuranceScreen;

public final class ComposeLambdaWrapper4 implements Function3 {

    public final int lambdaKind;
    public final Object captured;

    public ComposeLambdaWrapper4(Object obj, int i) {
        this.lambdaKind = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.lambdaKind;
        Object obj4 = this.captured;
        switch (i) {
            case 0:
                String str = (String) obj4;
                ValueProvider valueProvider = (ValueProvider) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                valueProvider.getClass();
                if (!composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-527928121, intValue, -1, "com.cradleway.app.feature.shop.cart.offers.appliedOffers.<anonymous> (CartOffersUi.kt:139)");
                    }
                    Modifier modifier2 = Modifier.Companion;
                    Modifier modifier22 = PaddingModifiers.padding(modifier2, 0.0f, 12.0f, 0.0f, 8.0f, 5);
                    String s = StringResources.formattedStringResource(R.string.compose_lambda_wrapper4_s, new Object[]{str}, composer);
                    String string = StringResources.formattedStringResource(R.string.compose_lambda_wrapper4_string, new Object[]{str}, composer);
                    TextStyle2 textStyle2Bold = ColorTokens2.bodyBold;
                    Text.render(AnnotatedStringExtensionsKt.buildHighlighted(s, string,
                            TextStyle2.copy(FontWeights.bold(textStyle2Bold), ThemeColors.neutralPalette.highlight, 0L, null, null, null, 0L, null, null, 0L, null, null, 16777214).spanStyle,
                            TextStyle2.copy(FontWeights.bold(textStyle2Bold), ColorTokens3.current.text.subdued.color, 0L, null, null, null, 0L, null, null, 0L, null, null, 16777214).spanStyle,
                            16), modifier22, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer, 0, 0, 524284);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                }
                break;
            default:
                HealthValidatorSupportedInsuranceScreen.SupportedInsuranceState insuranceState = (HealthValidatorSupportedInsuranceScreen.SupportedInsuranceState) obj4;
                AppBarScope topAppBar = (AppBarScope) obj;
                Composer cmps = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                topAppBar.getClass();
                if (!cmps.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    cmps.skipToGroupEnd();
                    break;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-901890034, intValue2, -1, "com.cradleway.app.feature.healthValidator.HealthValidatorSupportedInsuranceUi.<anonymous> (HealthValidatorSupportedInsuranceUi.kt:46)");
                    }
                    boolean changed = cmps.changed(insuranceState);
                    Object obj5 = cmps.rememberedValue();
                    if (changed || obj5 == Composer.Companion.getEmpty()) {
                        obj5 = new DeferredScreenAction(insuranceState, 3);
                        cmps.updateRememberedValue(obj5);
                    }
                    IconButton.render((Function0) obj5, null, false, null, null, null, ComposableSingletons6.firstContent, cmps, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
