/*
 * Two-argument function that takes a Compose composer and an integer. It calls icons.Share with a
 * modifier, a color and a label fixed at construction.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaInvoker implements Function2 {
    public final BLIcons icons;
    public final Modifier modifier;
    /**
     * The color is stored as a long and passed to Share unchanged.
     */
    public final long color;
    public final String label;
    public final int defaults;

    public ComposeLambdaInvoker(BLIcons bLIcons, Modifier modifier2, long j, String str, int i, int i2) {
        this.icons = bLIcons;
        this.modifier = modifier2;
        this.color = j;
        this.label = str;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer. Any other type makes
        // the cast throw ClassCastException, and a null second argument fails when it is unboxed.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Re-invokes icons.Share with the modifier, color and label captured at construction. The
        // flags passed are always RecomposeScopeImplKt.updateChangedFlags(1) plus the stored defaults.
        this.icons.Share(this.modifier, this.color, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.defaults);
        return Unit.INSTANCE;
    }
}
