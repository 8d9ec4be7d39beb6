/*
 * Recomposition callback that calls viewOnlyOffersUi again with the Modifier and state stored at
 * construction. The incoming changed value is only unboxed and then ignored. The stored flags with
 * bit 0 set, passed through updateChangedFlags, are used in its place.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.viewonlyoffers.ViewOnlyOffersScreen;

public final class ViewOnlyOffersLambda implements Function2<Composer, Integer, Unit> {
    public final Modifier state;
    public final ViewOnlyOffersScreen.State listener;
    public final int flags;

    public ViewOnlyOffersLambda(Modifier state, ViewOnlyOffersScreen.State listener, int flags) {
        this.state = state;
        this.listener = listener;
        this.flags = flags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer integer) {
        Composer $composer = composer;
        integer.intValue();

        // Bit 0 is forced on, so stored flags of 0 reach updateChangedFlags as 1.
        int localChanged = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        st.babyli.babylist.feature.viewonlyoffers.ViewOnlyOffersUiKt.viewOnlyOffersUi(this.state, this.listener, $composer, localChanged);
        return Unit.INSTANCE;
    }
}
