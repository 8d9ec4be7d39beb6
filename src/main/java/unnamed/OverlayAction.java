/*
 * Renders the reserve group-gift section of the mark-as-purchased overlay as a two-argument
 * composable lambda. It forwards the show flag, edit flag, text and dismiss callback captured at
 * construction, together with the composer it is invoked with.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedProductOverlayUi;
import androidx.compose.ui.text.AnnotatedString;

public final class OverlayAction implements Function2 {
    public final Function1 onDismiss;
    public final boolean canEdit;
    public final AnnotatedString item;
    public final boolean showOverlay;

    public OverlayAction(boolean showOverlay, boolean canEdit, AnnotatedString item, Function1 onDismiss, int flags) {
        this.showOverlay = showOverlay;
        this.canEdit = canEdit;
        this.item = item;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The cast throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        // The Integer argument is only null-checked. The flags passed on come from
        // RecomposeScopeImplKt.updateChangedFlags(1).
        int newCase = RecomposeScopeImplKt.updateChangedFlags(1);
        MarkAsPurchasedProductOverlayUi.reserveGroupGiftSection(
                this.showOverlay,
                this.canEdit,
                this.item,
                this.onDismiss,
                composer,
                newCase);
        return Unit.INSTANCE;
    }
}
