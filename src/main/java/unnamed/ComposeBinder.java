/*
 * Restart lambda that runs LoadingStateUi.content again with the stored config, holder and
 * listener, using the Composer passed as its first argument.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeBinder implements Function2 {
    public final LoadingState holder;
    public final DataProvider2 listener;
    public final ConsumerAdapter config;
    public final int flags;

    public ComposeBinder(int flags, ConsumerAdapter config, LoadingState holder, DataProvider2 dataProvider2) {
        this.holder = holder;
        this.listener = dataProvider2;
        this.config = config;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming int is only type- and null-checked; the stored flags, with bit 0 set, go
        // through updateChangedFlags instead.
        LoadingStateUi.content(RecomposeScopeImplKt.updateChangedFlags(flags | 1), composer, config, holder, listener);
        return Unit.INSTANCE;
    }
}
