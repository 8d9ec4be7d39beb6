/*
 * Composable content lambda that shows the stored text in the body text style, tinted with the
 * main neutral color.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DebugGoToRowContent implements Function2 {
    public final String text;

    public DebugGoToRowContent(String str) {
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The text is left as it is only when the low two mask bits equal 2 and the composer
        // allows skipping; then the composer jumps to the group end instead.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(457391505, intValue, -1, "st.babyli.babylist.feature.menu.child.debug.DebugGoToRow.<anonymous> (DebugUi.kt:382)");
            }
            Text.text(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, FontWeights.withColor(TextStyleTokens.bodyStyle, ThemeColors.neutralPalette.main), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
