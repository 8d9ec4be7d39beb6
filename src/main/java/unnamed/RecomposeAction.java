package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeAction implements Function2 {
    public final Object argument;
    public final int changed;
    public final ComposeLambda owner;

    public RecomposeAction(ComposeLambda owner, Object argument, int changed) {
        this.owner = owner;
        this.argument = argument;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object count) {
        ComposerHandle c = (ComposerHandle) composer;
        ((Integer) count).getClass();
        // The result of ChangedFlags.update is ORed with 1, so the lowest bit is always set.
        this.owner.render(this.argument, c, RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1);
        return Unit.INSTANCE;
    }
}
