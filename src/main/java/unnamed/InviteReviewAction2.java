package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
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
        Composer composer2 = (Composer) composer;
        ((Integer) flags).getClass();
        final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        HostInviteReviewUiKt.RsvpCount(this.eventId, changed, composer2, this.reviewSource);
        return Unit.INSTANCE;
    }
}
