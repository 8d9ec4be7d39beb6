/*
 * Recomposition callback that calls MarkAsPurchasedNameField again with the state, int and boolean
 * stored at construction. The incoming changed value is only unboxed and then ignored. The stored
 * flags with bit 0 set, passed through updateChangedFlags, are used in its place.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlayScreen;

public final class MarkAsPurchasedLambda implements Function2<Composer, Integer, Unit> {
    public final MarkAsPurchasedOverlayScreen.MarkAsPurchasedOverlayState screen;
    public final int flags;
    public final boolean index;

    public final int modifier;

    /**
     * screen, modifier and index reach MarkAsPurchasedNameField in this order, and flags feeds
     * only the changed bits.
     */
    public MarkAsPurchasedLambda(MarkAsPurchasedOverlayScreen.MarkAsPurchasedOverlayState screen, int modifier, boolean index, int flags) {
        this.screen = screen;
        this.modifier = modifier;
        this.index = index;
        this.flags = flags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer integer) {
        integer.intValue();

        // Bit 0 is always set here, so flags 6 becomes 7 before updateChangedFlags.
        int changedFlags = this.flags | 1;
        Composer $composer2 = composer;
        int stub = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlayKt.MarkAsPurchasedNameField(screen, modifier, index, $composer2, stub);
        return Unit.INSTANCE;
    }
}
