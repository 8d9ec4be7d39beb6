/*
 * Restart lambda that calls the stored ComposableLambda's g again with the five captured arguments
 * and this composer when Compose recomposes the scope.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableInvoker7 implements Function2 {
    public final int $$changed;
    public final Object $arg0;
    public final Object $arg1;
    public final Object $arg2;
    public final Object $arg3;
    public final ComposableLambda $composable;
    public final Boolean $flag;

    public ComposableInvoker7(ComposableLambda composeLambda, Object obj, Boolean bool, Object obj2, Object obj3, Object obj4, int i) {
        this.$composable = composeLambda;
        this.$arg0 = obj;
        this.$flag = bool;
        this.$arg1 = obj2;
        this.$arg2 = obj3;
        this.$arg3 = obj4;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer second argument is unboxed but its value is not used. The mask comes from
        // $$changed instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Here bit 0 is OR-ed onto the result of updateChangedFlags, not onto $$changed before it,
        // so the final mask always has bit 0 set.
        this.$composable.g(this.$arg0, this.$flag, this.$arg1, this.$arg2, this.$arg3, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed) | 1);
        return Unit.INSTANCE;
    }
}
