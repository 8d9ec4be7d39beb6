package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.viewonlyoffers.ViewOnlyOffersScreen;

public final class ViewOnlyOffersLambda implements Function2<lw3, Integer, Unit> {
    public final b9b state;
    public final ViewOnlyOffersScreen.State listener;
    public final int flags;

    public ViewOnlyOffersLambda(b9b state, ViewOnlyOffersScreen.State listener, int flags) {
        this.state = state;
        this.listener = listener;
        this.flags = flags;
    }

    /**
     * Calls viewOnlyOffersUi again with the captured state and listener. The incoming changed
     * value is ignored; the captured flags with bit 1 set go through cx2.b.
     */
    @Override
    public final Unit invoke(lw3 composer, Integer integer) {
        lw3 $composer = composer;
        integer.intValue();

        int localChanged = cx2.b(this.flags | 1);
        st.babyli.babylist.feature.viewonlyoffers.ViewOnlyOffersUiKt.viewOnlyOffersUi(this.state, this.listener, $composer, localChanged);
        return Unit.a;
    }
}
