package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlayScreen;

/**
 * Calls MarkAsPurchasedNameField again with the captured screen, modifier and index.
 */
public final class MarkAsPurchasedLambda implements Function2<lw3, Integer, Unit> {
    public final MarkAsPurchasedOverlayScreen.MarkAsPurchasedOverlayState screen;
    public final int flags;
    public final boolean index;

    public final int modifier;

    /**
     * The constructor takes flags last, after index. The call below also passes its flags last,
     * after the composer.
     */
    public MarkAsPurchasedLambda(MarkAsPurchasedOverlayScreen.MarkAsPurchasedOverlayState screen, int modifier, boolean index, int flags) {
        this.screen = screen;
        this.modifier = modifier;
        this.index = index;
        this.flags = flags;
    }

    @Override
    public final Unit invoke(lw3 composer, Integer integer) {
        integer.intValue();

        // Bit 1 is forced on the captured flags before cx2.b, and the incoming changed value is
        // ignored.
        int changedFlags = this.flags | 1;
        lw3 $composer2 = composer;
        int stub = cx2.b(changedFlags);
        st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlayKt.MarkAsPurchasedNameField(screen, modifier, index, $composer2, stub);
        return Unit.a;
    }
}
