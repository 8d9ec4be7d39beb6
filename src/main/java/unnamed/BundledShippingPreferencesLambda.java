/*
 * Composable body that shows a snackbar for the message it receives, following the Compose
 * change-flag protocol to skip work when the input is unchanged.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class BundledShippingPreferencesLambda implements Function3 {

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        SnackbarMessage message = (SnackbarMessage) p0;
        Composer composer = (Composer) p1;
        // Fails fast with a NullPointerException on a null message.
        message.getClass();
        int $dirty = ((Number) p2).intValue();
        // Only when the caller left the message's change bits unset does it ask the composer: 4
        // means changed, 2 means same.
        if (($dirty & 6) == 0) {
            $dirty |= composer.changedInstance(message) ? 4 : 2;
        }
        // The body runs unless the masked bits equal 18; with $dirty = 2, 2 & 0x13 is 2, so it
        // runs.
        if (composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(597577733, $dirty, -1, "st.babyli.babylist.feature.registry.bundledshipping.ComposableSingletons$BundledShippingPreferencesUiKt.lambda$597577733.<anonymous> (BundledShippingPreferencesUi.kt:130)");
            }
            // Forwards only the message's change bits.
            BLSnackbarKt.BLSnackbar(message, composer, $dirty & 0xe);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
