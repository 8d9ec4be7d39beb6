/*
 * Composable content lambda that draws one radio button with its label. It uses the stored
 * selection, colour scheme, callback and enabled flag, and a label text style copied with
 * semi-bold weight.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelledRadioRow implements Function2 {
    public final String label;
    public final boolean selected;
    public final ColorScheme style;
    public final SelectionCallback onSelect;
    public final boolean enabled;

    public LabelledRadioRow(String label, boolean selected, ColorScheme style, SelectionCallback onSelect, boolean enabled) {
        this.label = label;
        this.selected = selected;
        this.style = style;
        this.onSelect = onSelect;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // When bits 0 and 1 of the changed mask equal 2, the composer may skip this body and jump
        // to the group end. Otherwise the row is drawn again.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1468822439, intValue, -1, "st.babyli.babylist.design.components.BLRadioButtonSelectorRow.<anonymous> (BLSelectorRow.kt:85)");
            }
            // The label style starts from the label colour token and is passed through
            // TextStyle2.copy with the brand's semi-bold weight. The radio button and its label
            // receive the same enabled flag.
            InputControlsKt.radioButtonAndLabel(null, label, selected, style, onSelect, TextStyle2.copy(ColorTokens2.label(), 0L, 0L, BrandModel.semiBold, null, null, 0L, null, null, 0L, null, null, 16777211), enabled, composer, 0, 1);
            // The trace end runs only while tracing is active. Both the drawn path and the skipped
            // path return Unit.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
