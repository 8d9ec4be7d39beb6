/*
 * Composable lambda that draws the delete-gift confirmation content from a captured screen state,
 * item and dismiss callback. The Composer comes in as its first argument, and each invoke passes
 * all three captured values along with that composer.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationOverlayKt;
import st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationScreen;

public final class DeleteGiftConfirmationAction implements Function2 {
    public final DeleteGiftConfirmationScreen.State screen;
    public final DataProvider2 item;
    public final Function0 onDismiss;

    /**
     * The three values are stored as given and forwarded to DeleteGiftConfirmationContent on every
     * invoke, so every call of this object reuses the same instances.
     */
    public DeleteGiftConfirmationAction(DeleteGiftConfirmationScreen.State state, DataProvider2 data, Function0 function0, int i) {
        this.screen = state;
        this.item = data;
        this.onDismiss = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The composer's int argument is ignored, so the content always receives RecomposeScopeImplKt.updateChangedFlags(1).
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        DeleteGiftConfirmationOverlayKt.DeleteGiftConfirmationContent(screen, item, onDismiss, (Composer) obj, changed);
        return Unit.INSTANCE;
    }
}
