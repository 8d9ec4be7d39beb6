/*
 * Restart callback for Compose: when the runtime calls it with a composer, it renders
 * host.MoveReorderFilled again with the stored modifier and color, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionCallback2 implements Function2 {
    public final BLIcons host;
    public final Modifier modifier;
    public final long color;

    public ActionCallback2(BLIcons host, Modifier modifier, long color, int changed) {
        this.host = host;
        this.modifier = modifier;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer0 = (Composer) composer;
        ((Integer) changed).getClass();
        // The flags are built from the value 1 alone, not from any stored flags, and the incoming
        // changed argument is only cast and null-checked.
        int i = RecomposeScopeImplKt.updateChangedFlags((1));
        host.MoveReorderFilled(modifier, color, composer0, i);
        return Unit.INSTANCE;
    }
}
