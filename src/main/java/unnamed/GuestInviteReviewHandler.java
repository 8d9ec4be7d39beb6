package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInviteScreen;

public final class GuestInviteReviewHandler implements Function1 {
    public GuestInviteReviewHandler() {
    }

    @Override
    public final Object invoke(Object o) {
        ((ReviewGuestInviteScreen.ReviewGuestInviteEvent) o).getClass();
        return Unit.INSTANCE;
    }
}
