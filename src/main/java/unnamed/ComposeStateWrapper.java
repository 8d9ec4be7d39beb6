/*
 * Compose restart lambda that captures every argument of a jwg.b call. Each time it is invoked
 * with a Composer, it replays that call and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposeStateWrapper implements Function2 {
    public final xpc state;
    public final ComposableLambda firstContent;
    public final qwg options;
    public final Modifier modifier;
    public final boolean enabled;
    public final ComposableLambda secondContent;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposeStateWrapper(xpc state, ComposableLambda firstContent, qwg options, Modifier modifier, boolean enabled, ComposableLambda secondContent, int changedFlags, int defaultFlags) {
        this.state = state;
        this.firstContent = firstContent;
        this.options = options;
        this.modifier = modifier;
        this.enabled = enabled;
        this.secondContent = secondContent;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the Composer is used. The incoming Integer is just null-checked, and the flags come
        // from the captured fields.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing in 1 sets the lowest changed bit, which Compose treats as forcing the call. For
        // example, changedFlags 6 becomes 7 before updateChangedFlags adjusts it. defaultFlags
        // passes through unchanged.
        jwg.b(this.state, this.firstContent, this.options, this.modifier, this.enabled, this.secondContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
