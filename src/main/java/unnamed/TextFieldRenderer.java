/*
 * Compose restart callback that calls kbg.a again with the stored Modifier, float and long and
 * both changed masks.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldRenderer implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final long $modifier;
    public final Modifier $price;
    public final kbg renderer;
    public final float $style;

    /**
     * The field names do not match what the fields hold: $price holds a Modifier, $style a float
     * and $modifier a long. Each parameter is stored in the field that shares its name.
     */
    public TextFieldRenderer(kbg renderer, Modifier price, float style, long modifier, int changed, int changed1) {
        this.renderer = renderer;
        this.$price = price;
        this.$style = style;
        this.$modifier = modifier;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Only the first mask gets the low bit through updateChangedFlags; $changed1 is passed
        // through unchanged as the second mask.
        this.renderer.a(this.$price, this.$style, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
        return Unit.INSTANCE;
    }
}
