/*
 * A Compose lambda that draws one cart-offers text line in the caller's ValueProvider scope. The
 * text comes from a string resource, has padding applied, and uses the emphasis style with the
 * accent color.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class CartOffersUiComposable implements Function3 {

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ValueProvider valueProvider = (ValueProvider) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        valueProvider.getClass();
        // The first argument is true unless bits 0 and 4 of the changed mask read exactly 16; for
        // example, 16 gives false, while 17 or 0 give true. When shouldExecute returns false, the
        // body is skipped through skipToGroupEnd.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            // Trace start and end markers are emitted only while a composition trace is recording,
            // and they are always paired around the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2077835403, intValue, -1, "org.sample.registryapp.feature.shop.cart.offers.ComposableSingletons$CartOffersUiKt.lambda$2077835403.<anonymous> (CartOffersUi.kt:123)");
            }
            Modifier modifier = PaddingModifiers.padding(Modifier.Companion, 0.0F, 24.0F, 0.0F, 0.0F, 13);
            Text.render(StringResources_androidKt.stringResource(R.string.cart_offers_ui_composable, composer, 0), modifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, FontWeights.withColor(TextStyles.emphasis, TextColors.palette.accent), composer, 0, 0, 131068);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
