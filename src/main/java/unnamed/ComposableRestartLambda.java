/*
 * Function2 that calls BLSnackbarKt.SnackbarColumnContent again with the stored modifierState and
 * flags whenever it is given a Composer. The Integer argument is only null-checked.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restarts the composable with the captured arguments.
public final class ComposableRestartLambda implements Function2 {
    public final aof modifierState;
    public final int flags;

    public ComposableRestartLambda(aof modifierState, int flags) {
        this.modifierState = modifierState;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set before updateChangedFlags on every replay; for example, stored flags 6
        // arrive as 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        BLSnackbarKt.SnackbarColumnContent(this.modifierState, composer, changed);
        return Unit.INSTANCE;
    }
}
