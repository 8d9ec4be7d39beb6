/*
 * Re-renders the guest share options. When the runtime calls invoke with a Composer, it passes the
 * stored guest list and action callback to InviteGuestsUiKt.ShareOptions and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.InviteGuestsUiKt;

public final class GuestInviteRenderer implements Function2 {
    public final List guests;
    public final Function1 onGuestAction;

    /**
     * changed is dropped. invoke always uses RecomposeScopeImplKt.updateChangedFlags(1).
     */
    public GuestInviteRenderer(List guests, Function1 onGuestAction, int changed) {
        this.guests = guests;
        this.onGuestAction = onGuestAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Integer and null-checked through getClass, then its value
        // is discarded.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        InviteGuestsUiKt.ShareOptions(this.guests, this.onGuestAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
