/*
 * Restart lambda that calls cyoaTransferBanner again with the captured enabled flag, the two
 * callbacks and the Composer it receives.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SheetContentLambda implements Function2 {
    public final Function0 onClick;
    public final int flags;
    public final Function0 onSheetDismiss;
    public final boolean enabled;

    public SheetContentLambda(boolean enabled, Function0 onClick, Function0 onSheetDismiss, int flags) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.onSheetDismiss = onSheetDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags get bit 1 set before they go to updateChangedFlags. For example, flags
        // 6 become 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        RegistryChecklistLandingHeaderKt.cyoaTransferBanner(this.enabled, this.onClick, this.onSheetDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
