/*
 * A Kotlin three-argument function object whose invoke draws a fixed label through the Compose
 * composer passed in the second argument. Compose tracing wraps the text call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/* Composable content of a settings row: renders the label text. */
public final class SettingsRowContent implements Function3 {
    public final String label;

    public SettingsRowContent(String str) {
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        // The third argument is the change mask; the body runs unless bits 0x11 read exactly 16,
        // and otherwise the composer is asked to skip this group.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(81638042, changed, -1, "example.registry.design.components.BLSettingsRow.<anonymous>.<anonymous> (BLRow.kt:178)");
            }
            // Draws the stored label; the remaining zero arguments and the trailing 6 are passed
            // unchanged to BLText.
            BLTextKt.BLText(this.label, 0, 0L, composer, 0, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // Function3 must return an object, so Kotlin's Unit marks that there is no result.
        return Unit.INSTANCE;
    }
}
