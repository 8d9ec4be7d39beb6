/*
 * Holds every argument of one k70.a call so the call can be repeated with a new Composer. invoke
 * passes the stored content, modifier, background and overlay lambdas, elevation, shape and border
 * unchanged, and adds bit 0 to flags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambda;

// Restarts the composable with the captured arguments.
public final class ComposeContentWrapper implements Function2 {
    public final ComposableLambda content;
    public final Modifier modifier;
    public final Function2 background;
    public final Function3 overlay;
    public final float elevation;
    public final euh shape;
    public final rwg border;
    /**
     * Passed through updateChangedFlags on each replay, after bit 0 is set.
     */
    public final int flags;
    /**
     * Given to k70.a as stored, with no adjustment.
     */
    public final int changedFlags;

    public ComposeContentWrapper(ComposableLambda content, Modifier modifier, Function2 background, Function3 overlay, float elevation, euh shape, rwg border, int flags, int changedFlags) {
        this.content = content;
        this.modifier = modifier;
        this.background = background;
        this.overlay = overlay;
        this.elevation = elevation;
        this.shape = shape;
        this.border = border;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example, stored flags 48 reach updateChangedFlags as 49, and stored flags 49 stay
        // 49.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        k70.a(this.content, this.modifier, this.background, this.overlay, this.elevation, this.shape, this.border, composer, changed, this.changedFlags);
        return Unit.INSTANCE;
    }
}
