/*
 * Holds two Compose content lambdas in one class, chosen by the type code given at construction.
 * Code 0 draws a default icon of size 16 in the secondary text color inside an app bar scope. Any
 * other code draws the see-all-registries header from a string resource. Both bodies follow the
 * same rule: they run only when shouldExecute accepts the changed mask, otherwise the group is
 * skipped. Tracing wraps a body only while a trace is recording.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.registry.switchregistry.seeallregistries.SeeAllRegistriesHeader;

public final class ComposableLambdaSwitch implements Function3 {
    public final int type;

    public ComposableLambdaSwitch(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each case casts the three arguments itself. Callers must therefore pass the scope type,
        // a Composer and a boxed Integer that match the chosen code.
        switch (this.type) {
            case 0: {
                AppBarScope appBarScope = (AppBarScope) obj;
                Composer latchDealer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // getClass only forces a null check on the scope; the scope is not otherwise used.
                appBarScope.getClass();
                // The test (intValue & 17) != 16 is false only when bit 4 is set and bit 0 is
                // clear. For example, it is false for 16 or 18 but true for 17.
                if (latchDealer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(961488988, intValue, -1, "org.sample.registryapp.feature.home.chooseadventure.ComposableSingletons$ChooseAdventureHomeItemsUiKt.lambda$961488988.<anonymous> (ChooseAdventureHomeItemsUi.kt:117)");
                    }
                    long color = TextColors.palette.secondary;
                    Modifier modifier = SizeModifier.size(Modifier.Companion, 16.0F);
                    AppIcons.DEFAULT.draw(modifier, color, null, latchDealer, 0, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    latchDealer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Every code other than 0 lands here, so an unrecognised code renders the header.
            default: {
                ValueProvider valueProvider = (ValueProvider) obj;
                Composer latchDealer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                valueProvider.getClass();
                if (latchDealer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(408715349, intValue2, -1, "org.sample.registryapp.feature.registry.switchregistry.seeallregistries.ComposableSingletons$SeeAllRegistriesUiKt.lambda$408715349.<anonymous> (SeeAllRegistriesUi.kt:47)");
                    }
                    SeeAllRegistriesHeader.render(StringResources_androidKt.stringResource(R.string.composable_lambda_switch, latchDealer2, 0), latchDealer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    latchDealer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
