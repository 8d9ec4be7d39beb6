package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.collections.immutable.ImmutableList;

public final class DelegatingTaskInvoker implements Function2 {
    public final ImmutableList taskRunner;
    public final String taskName;
    public final Function1 callback;

    public DelegatingTaskInvoker(ImmutableList taskRunner, String taskName, Function1 callback, int i) {
        this.taskRunner = taskRunner;
        this.taskName = taskName;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        Composer composer2 = (Composer) composer;
        ((Integer) flags).getClass();
        final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        SortFilterOverlayKt.SortSection(taskRunner, taskName, callback, composer2, changed);
        return Unit.INSTANCE;
    }
}
