/*
 * Three-argument composable content that ignores its first argument and draws a 20-unit Close icon
 * with the default color, passing a localized close label as its text.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class PurchasedCloseIconContent implements Function3 {
    @Override
    public final Object invoke(Object _this_TextButton, Object $composer, Object $changed) {
        String closeLabel;
        Composer $composer2 = (Composer) $composer;
        int $changed2 = (Integer) $changed;
        // The body runs when the flag bits masked by 0x11 differ from 16 or skipping is not
        // allowed; otherwise skipCurrentGroup jumps over it.
        if ($composer2.shouldExecute((0x11 & $changed2) != 16, 1 & $changed2)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1889697905, $changed2, -1, "st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.ComposableSingletons$RegItemDetailsPurchasesUiKt.lambda$1889697905.<anonymous> (RegItemDetailsPurchasesUi.kt:225)");
            }
            // The size modifier and label are built again on every execution rather than stored.
            Modifier modifierSize = SizeModifier.size(Modifier.Companion, 20.0F);
            closeLabel = StringResources_androidKt.stringResource(R.string.close_label, $composer2, 0);
            BLIcons.instance.Close(modifierSize, 0L, closeLabel, $composer2, 0, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
