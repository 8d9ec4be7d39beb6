/*
 * Restart function that calls MarkAsPurchasedQuantityPicker again with the arguments captured at
 * construction and the Composer passed in p0; p1 is not read.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlayKt;

public final class MarkAsPurchasedOverlayLambda implements Function2 {
    public final Modifier modifier;
    public final int selection;
    public final TextStyle2 state;
    public final int count;
    public final Function1 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public MarkAsPurchasedOverlayLambda(Modifier modifier, int selection, TextStyle2 state, int count, Function1 onClick, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.selection = selection;
        this.state = state;
        this.count = count;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Sets bit 0 of the captured changed flags (the same bit other bodies here pass to
        // shouldExecute) before updateChangedFlags adjusts them. defaultFlags pass through
        // unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        MarkAsPurchasedOverlayKt.MarkAsPurchasedQuantityPicker(this.modifier, this.selection, this.state, this.count, this.onClick, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
