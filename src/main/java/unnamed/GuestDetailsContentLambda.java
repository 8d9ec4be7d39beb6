/*
 * Composable function object that renders GuestDetails with a captured guest state and modifier,
 * so it can be invoked again later with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.guests.GuestDetailsScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.guests.GuestDetailsUiKt;

public final class GuestDetailsContentLambda implements Function2 {
    public final GuestDetailsScreen.State guest;
    public final Modifier state;
    public final int flags;

    public GuestDetailsContentLambda(GuestDetailsScreen.State guest, Modifier state, int flags) {
        this.guest = guest;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is only null-checked; instead, the captured flags have their lowest
        // bit set and are normalised by updateChangedFlags before the call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        GuestDetailsUiKt.GuestDetails(this.guest, this.state, composer, changed);
        return Unit.INSTANCE;
    }
}
