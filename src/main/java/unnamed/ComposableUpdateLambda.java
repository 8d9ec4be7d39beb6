/*
 * Re-invokes a stored composable lambda with its saved index, item and data when called with a
 * composer. This lets the same content be replayed later, for example on recomposition. The second
 * argument is only checked for null.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableUpdateLambda implements Function2 {
    public final ComposableLambda composable;
    public final Integer index;
    public final Object item;
    public final Object data;
    /**
     * These are the changed flags from the original call. They are converted by updateChangedFlags
     * before each replay.
     */
    public final int changed;

    public ComposableUpdateLambda(ComposableLambda composeLambda, Integer integer, Object object, Object object2, int i) {
        this.composable = composeLambda;
        this.index = integer;
        this.item = object;
        this.data = object2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // OR with 1 sets bit 0, the bit that invoke elsewhere passes to shouldExecute as the force
        // flag, so the replayed call does not skip. For example, changed 0 becomes at least 1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1;
        this.composable.call(this.index, this.item, this.data, composer, flags);
        return Unit.INSTANCE;
    }
}
