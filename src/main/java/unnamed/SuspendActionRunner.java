package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SuspendActionRunner implements Function2 {
    public final Function0 onClick;
    public final int changed;

    public SuspendActionRunner(int changed, Function0 onClick) {
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HealthValidatorSearchOverlayKt.closeButton(onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
