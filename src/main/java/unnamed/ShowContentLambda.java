/*
 * Compose entry lambda that draws the fullscreen bundled shipping preferences UI with the stored
 * state and four callbacks. It takes the composer and a changed value, then calls the UI
 * composable with everything it captured.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShowContentLambda implements Function2 {
    public final BundledShippingPreferences.State state;
    public final Function1 onOptionSelected;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final Function0 onClose;

    public ShowContentLambda(BundledShippingPreferences.State state, Function1 onOptionSelected, Function0 onPrimaryClick, Function0 onSecondaryClick, Function0 onClose, int flags) {
        this.state = state;
        this.onOptionSelected = onOptionSelected;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComposeContext cur = (ComposeContext) o;
        ((Integer) o1).getClass();
        // The changed mask passed on is recomputed from RecomposeScopeImplKt.updateChangedFlags(1). The incoming o1
        // value is only null-checked.
        int resolved = RecomposeScopeImplKt.updateChangedFlags(1);
        // Passes the stored state and callbacks in constructor order, with the composer and the
        // recomputed mask last.
        BundledShippingPreferencesUiKt.BundledShippingPreferencesFullscreenUi(state, onOptionSelected, onPrimaryClick, onSecondaryClick, onClose, cur, resolved);
        return Unit.INSTANCE;
    }
}
