/*
 * Composable restart lambda that calls markAsOtherPurchasedRadioButton again with the captured
 * radio options, option, index and callbacks, passing the Composer it receives.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlayScreen;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedProductOverlayUi;

public final class MarkAsPurchasedInvoker implements Function2 {
    public final Function1 onConfirm;
    public final Function0 onDismiss;
    public final int index;
    public final MarkAsPurchasedOverlayScreen.MarkAsPurchasedOverlayState.RadioOptions overlay;
    public final MarkAsPurchasedOverlayScreen.MarkAsPurchasedOverlayState.RadioOptions.RadioOption state;

    /**
     * changedFlags is accepted but not stored. invoke always computes the flags from the constant
     * 1 instead.
     */
    public MarkAsPurchasedInvoker(MarkAsPurchasedOverlayScreen.MarkAsPurchasedOverlayState.RadioOptions radioOptions, MarkAsPurchasedOverlayScreen.MarkAsPurchasedOverlayState.RadioOptions.RadioOption radioOption, int index, Function0 onDismiss, Function1 onConfirm, int changedFlags) {
        this.overlay = radioOptions;
        this.state = radioOption;
        this.index = index;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer. The second must be an Integer or its cast throws,
        // and its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed mask is built from the constant 1, so it is the same on every call no matter
        // what the second argument holds.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        MarkAsPurchasedProductOverlayUi.markAsOtherPurchasedRadioButton(this.overlay, this.state, this.index, this.onDismiss, this.onConfirm, composer, changed);
        return Unit.INSTANCE;
    }
}
