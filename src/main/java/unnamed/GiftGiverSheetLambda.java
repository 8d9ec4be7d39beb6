/*
 * A Compose content lambda: when invoked with a Composer and an Integer, it renders
 * GiftGiverBottomSheetOverlayKt.detailRow with the captured title, message, enabled flag and
 * callback.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetOverlayKt;

public final class GiftGiverSheetLambda implements Function2 {
    public final String title;
    public final String message;
    public final boolean enabled;
    public final Function2 onDismiss;

    public GiftGiverSheetLambda(String str, String str2, boolean z, Function2 function2, int i) {
        this.title = str;
        this.message = str2;
        this.enabled = z;
        this.onDismiss = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from the fixed 3457 rather than from any captured value, so every
        // invocation passes the same changed flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(3457);
        GiftGiverBottomSheetOverlayKt.detailRow(this.title, this.message, this.enabled, this.onDismiss, composer, flags);
        return Unit.INSTANCE;
    }
}
