/*
 * Restart lambda for the gift tracker message box. It holds the icon and title resource ids, the
 * message text and the click callback, and each invoke draws GiftTrackerUiKt.GiftTrackerMessageBox
 * again with them.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.gifttracker.GiftTrackerUiKt;

public final class ComposableLabelAction implements Function2 {

    public final String message;
    public final int iconRes;
    public final int titleRes;
    public final Function0 onClick;

    public ComposableLabelAction(
            int iconRes,
            int titleRes,
            int changed,
            String message,
            Function0 function0
    ) {
        this.message = message;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.onClick = function0;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(
            Object arg0,
            Object arg1
    ) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).getClass();
        // The flags passed on are always updateChangedFlags(1), whatever the Integer argument
        // holds; that argument is only null-checked by the getClass call above.
        int v = RecomposeScopeImplKt.updateChangedFlags(1);
        // The arguments follow the callee's order: icon, title, flags, composer, message, then
        // callback.
        GiftTrackerUiKt.GiftTrackerMessageBox(
                this.iconRes,
                this.titleRes,
                v,
                composer,
                this.message,
                this.onClick
        );
        return Unit.INSTANCE;
    }
}
