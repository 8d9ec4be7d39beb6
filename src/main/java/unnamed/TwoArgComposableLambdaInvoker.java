/*
 * Re-runs a two-argument composable lambda: called with a Composer and an Integer, it calls
 * content with the stored arguments and that Composer.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TwoArgComposableLambdaInvoker implements Function2 {

    public final ComposableLambda content;

    public final Object arg1;

    public final Object arg2;

    public final int flags;

    public TwoArgComposableLambdaInvoker(ComposableLambda content, Object obj, Object obj2, int i) {
        this.content = content;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer; its value is never read.
        Composer input = (Composer) obj;
        ((Integer) obj2).getClass();
        // Converts the saved changed flags for the re-run and sets the lowest bit, which marks the
        // call as forced.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags) | 1;
        this.content.invoke(this.arg1, this.arg2, input, updatedFlags);
        return Unit.INSTANCE;
    }
}
