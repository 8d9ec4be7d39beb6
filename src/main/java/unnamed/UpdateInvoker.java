/*
 * Adapts a two-argument Compose callback into a call of OverflowMoreHorizontalDots on a stored
 * BLIcons, replaying the modifier, time value, tag and mode captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateInvoker implements Function2 {
    public final BLIcons handler;
    public final Modifier target;
    public final long startTime;
    public final String tag;
    public final int mode;
    
    public UpdateInvoker(final BLIcons handler, final Modifier target, final long startTime, final String tag, final int n, final int mode) {
        this.handler = handler;
        this.target = target;
        this.startTime = startTime;
        this.tag = tag;
        this.mode = mode;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument must be a Composer; any other type fails this cast.
        final Composer composer = (Composer)o;
        ((Integer)o2).getClass();
        // The flags for the draw call come from Compose's updateChangedFlags applied to the fixed
        // value 1, not from the caller's second argument.
        final int packBits = RecomposeScopeImplKt.updateChangedFlags(1);
        this.handler.OverflowMoreHorizontalDots(this.target, this.startTime, this.tag, composer, packBits, this.mode);
        // Returns Unit to satisfy the Kotlin function type.
        return Unit.INSTANCE;
    }
}
