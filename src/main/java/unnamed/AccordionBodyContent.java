/*
 * Draws the stored text with one of two text composables: wqa.a when isRichText is true, eog.c
 * otherwise. Both get the same modifier and a style that FontWeights.c builds from ColorTokens2.f
 * and a ThemeColors palette entry. invoke casts its three arguments, wraps the work in trace
 * events while tracing is on, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class AccordionBodyContent implements Function3 {
    public final boolean isRichText;
    public final String text;

    public AccordionBodyContent(String text, boolean isRichText) {
        this.isRichText = isRichText;
        this.text = text;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        w00 scope = (w00) p0;
        Composer $composer = (Composer) p1;
        // Unboxing throws NullPointerException if p2 is null; $changed is used only in the trace
        // start.
        int $changed = (Integer) p2;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(360004253, $changed, -1, "st.babyli.babylist.design.components.AccordionBody.<anonymous> (BLAccordion.kt:122)");
        }
        Modifier fullWidth = rlf.e(Modifier.Companion, 1.0F);
        Modifier paddedModifier = yt3.j(lk3.c(fullWidth, 0.0F, -4.0F, 1), 28.0F, 0.0F, 8.0F, 16.0F, 2);
        opg baseStyle = ColorTokens2.f;
        ThemeColors.ThemePalette themePalette = ThemeColors.b;
        opg bodyStyle = FontWeights.c(baseStyle, themePalette.c);
        // Each branch calls N with its own key before drawing, and the single G after the if/else
        // follows whichever branch ran.
        if (this.isRichText) {
            $composer.N(353673478);

            // Only the wqa.a branch also receives themePalette.b; eog.c gets the style alone.
            wqa.a(this.text, paddedModifier, themePalette.b, 0, bodyStyle, 0, false, 0L, 0L, 0L, false, null, $composer, 48, 0, 16776952);

        } else {
            $composer.N(353877334);

            eog.c(this.text, paddedModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, $composer, 48, 0, 131068);

        }
        $composer.G();
        // The end event is guarded by the same check as the start, so a start and an end are
        // emitted together.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
