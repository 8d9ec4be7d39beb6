/*
 * Restart lambda that calls ReviewGuestInviteUiKt.ReviewGuestInviteUi again with the captured
 * state and modifier when Compose recomposes the scope. The constructor's third int becomes the
 * changed mask, and the fourth int is passed unchanged as the call's final argument.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInviteScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInviteUiKt;

public final class ReviewGuestLambda implements Function2 {
    public final int $$changed;
    public final ReviewGuestInviteScreen.ReviewGuestInviteState $state;
    public final Modifier $modifier;
    public final int $pendingNotifications;

    public ReviewGuestLambda(ReviewGuestInviteScreen.ReviewGuestInviteState reviewGuestInviteState, Modifier modifier, int i, int i2) {
        this.$state = reviewGuestInviteState;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$pendingNotifications = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // $$changed | 1 sets bit 0 before updateChangedFlags runs. The incoming Integer is unboxed
        // but its value is not used.
        ReviewGuestInviteUiKt.ReviewGuestInviteUi(this.$state, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$pendingNotifications);
        return Unit.INSTANCE;
    }
}
