/*
 * Redraws the snackbar icon with the captured content and enabled flag when Compose restarts this
 * scope. The second argument must be a Number, and the flags passed on are always
 * updateChangedFlags(7), not the caller's value.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Anonymous {@code (Composer, int) -> SnackbarIcon(...)} content callback. */
public final class ComposeBooleanLambda implements Function2 {
    public final Function3 content;
    public final boolean enabled;

    public ComposeBooleanLambda(Function3 content, boolean enabled, int unused) {
        this.content = content;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        BLSnackbarKt.SnackbarIcon(this.content, this.enabled,
                (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
