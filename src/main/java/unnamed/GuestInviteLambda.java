/*
 * Restart lambda that redraws the review guest invite list with the state and click callback
 * captured at construction each time the composer invokes it.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.guestlist.ReviewGuestInviteListScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.guestlist.ReviewGuestInviteListUiKt;

public final class GuestInviteLambda implements Function2 {
    public final ReviewGuestInviteListScreen.GuestListState state;
    public final Function0 onClick;

    /**
     * The flags argument is not stored; invoke always builds its own flags.
     */
    public GuestInviteLambda(ReviewGuestInviteListScreen.GuestListState state, Function0 onClick, int flags) {
        this.state = state;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // Only the lowest bit is set, so the guest list recomposes as forced regardless of the
        // flags passed to invoke.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ReviewGuestInviteListUiKt.GuestList(state, this.onClick, composer,
                changed);
        return Unit.INSTANCE;
    }
}
