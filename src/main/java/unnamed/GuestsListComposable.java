/*
 * Function2 that, when Compose calls it with a composer, redraws the guest list composable with
 * the captured scope, guest list and screen state.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsUiKt;

public final class GuestsListComposable implements Function2 {
    public final ImageListScope navigator;
    public final List guests;
    public final ManageGuestsScreen.State state;

    /**
     * The int parameter is accepted but not kept.
     */
    public GuestsListComposable(ImageListScope imageListScope, List list, ManageGuestsScreen.State state, int i) {
        this.navigator = imageListScope;
        this.guests = list;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are the constant 1 passed through updateChangedFlags, not anything taken from
        // the constructor or the invoke argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ManageGuestsUiKt.GuestList(this.navigator, this.guests, this.state, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
