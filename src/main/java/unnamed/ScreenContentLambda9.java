/*
 * Compose restart lambda that re-runs ScreenContent with the five captured arguments and the
 * invoking Composer. The second argument is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ScreenContentLambda9 implements Function2 {
    public final LoadingTracker actions;
    public final ScreenViewModel viewModel;
    public final ComposableLambda state;
    public final b9b scope;
    public final ComposableLambda padding;
    public final int changed;

    public ScreenContentLambda9(ScreenViewModel viewModel, ComposableLambda state, LoadingTracker actions, b9b scope, ComposableLambda padding, int changed) {
        this.viewModel = viewModel;
        this.state = state;
        this.actions = actions;
        this.scope = scope;
        this.padding = padding;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object p1) {
        // ORs 1 into the stored changed mask and passes the result through cx2.b before the call;
        // e.g. a stored 2 gives 3 going into cx2.b.
        final int updatedChanged = cx2.b(this.changed | 0x1);
        // The first argument is cast to Composer here, so any other type throws
        // ClassCastException.
        ScreenContentKt.ScreenContent(this.viewModel, this.state, this.actions, this.scope, this.padding, (Composer) o, updatedChanged);
        return Unit.INSTANCE;
    }
}
