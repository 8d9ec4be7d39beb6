/*
 * Composable lambda that draws ActionButtons with three stored callbacks. Its changed flags come
 * from the flags stored at construction, not from the int it is called with.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RetryingAction implements Function2 {
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final int flags;

    public RetryingAction(Function0 function0, Function0 function02, Function0 function03, int i) {
        this.onDismiss = function0;
        this.onConfirm = function02;
        this.onCancel = function03;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Bit 0 is set before updateChangedFlags: flags 0 becomes 1, flags 6 becomes 7, and flags
        // 7 stays 7.
        int intValue = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ActionButtonsKt.ActionButtons(onDismiss, onConfirm, onCancel, (Composer) obj, intValue);
        return Unit.INSTANCE;
    }
}
