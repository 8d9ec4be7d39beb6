/*
 * Lets a ComposableLambda render again. When the runtime calls invoke with a Composer, it
 * re-invokes the lambda with the argument and change flags stored at construction.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeAction implements Function2 {
    public final Object argument;
    public final int changed;
    public final ComposableLambda owner;

    public RecomposeAction(ComposableLambda owner, Object argument, int changed) {
        this.owner = owner;
        this.argument = argument;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object count) {
        Composer c = (Composer) composer;
        ((Integer) count).getClass();
        // Unlike the renderers that pass a fixed 1, this call keeps the flags it was built with,
        // runs them through updateChangedFlags and ORs in 1.
        this.owner.render(this.argument, c, RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1);
        return Unit.INSTANCE;
    }
}
