/*
 * Composable callback that takes a Composer and a boxed Integer and draws the stored icon again
 * with its modifier and color.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifiedLambda implements Function2 {
    public final BLIcons icon;
    public final Modifier modifier;
    /**
     * The color is kept as a packed long and passed to render unchanged.
     */
    public final long color;

    public ModifiedLambda(BLIcons bLIcons, Modifier modifier2, long j, int i) {
        this.icon = bLIcons;
        this.modifier = modifier2;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags are always updateChangedFlags(1); neither the Integer passed to invoke nor the
        // constructor's last int changes them.
        int packBits = RecomposeScopeImplKt.updateChangedFlags(1);
        this.icon.render(this.modifier, this.color, composer, packBits);
        return Unit.INSTANCE;
    }
}
