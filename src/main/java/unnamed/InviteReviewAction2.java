package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewUiKt;

public final class InviteReviewAction2 implements Function2 {
    public final int eventId;
    public final String reviewSource;

    public InviteReviewAction2(int eventId, String source, int i) {
        this.eventId = eventId;
        this.reviewSource = source;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        lw3 composer2 = (lw3) composer;
        ((Integer) flags).getClass();
        final int changed = cx2.b(1);
        HostInviteReviewUiKt.RsvpCount(this.eventId, changed, composer2, this.reviewSource);
        return Unit.INSTANCE;
    }
}
