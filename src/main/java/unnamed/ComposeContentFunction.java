/*
 * Restarts a ContextMenuArea composition with the captured state, content lambda and change flags,
 * exposed as a Composer/int function.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentFunction implements Function2 {
    public final ComposableLambda $modifier;
    public final ModifierState $viewModel;
    public final int $changed;

    public ComposeContentFunction(ModifierState modifierState, ComposableLambda modifier, int i) {
        this.$viewModel = modifierState;
        this.$modifier = modifier;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        // The int argument is unboxed and then not used; the captured $changed value is passed on
        // instead.
        return invoke((Composer) composer, ((Integer) obj).intValue());
    }

    public final Unit invoke(Composer composer, int i) {
        // ORing 1 into $changed sets its lowest bit before updateChangedFlags adjusts the flags
        // for the restarted call.
        ContextMenuHelpers.ContextMenuArea(this.$viewModel, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
