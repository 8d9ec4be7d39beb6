/*
 * Recomposition callback that calls BLGradientLinearProgressIndicator again with the arguments
 * captured from the first call. Compose supplies the composer as the first argument, and the
 * restart mask is derived from the captured one.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLayoutLambda implements Function2 {
    public final float spacing;
    public final Modifier style;
    public final List items;
    public final long duration;
    public final int changed;
    public final int flags;

    public ComposeLayoutLambda(float spacing, Modifier style, List list, long duration, int changed, int flags) {
        this.spacing = spacing;
        this.style = style;
        this.items = list;
        this.duration = duration;
        this.changed = changed;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is ORed into the captured mask before updateChangedFlags, so a captured 6 arrives
        // as 7; flags is passed through unchanged.
        int packBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BLGradientLinearProgressIndicatorKt.BLGradientLinearProgressIndicator(this.spacing, this.style, this.items, this.duration, composer, packBits, this.flags);
        return Unit.INSTANCE;
    }
}
