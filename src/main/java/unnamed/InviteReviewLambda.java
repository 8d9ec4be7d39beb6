package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewPresenter;

public final class InviteReviewLambda implements Function2 {
    public final HostInviteReviewPresenter host;
    public final HostInviteReviewPresenter.RsvpCounts item;
    public final int changed;

    public InviteReviewLambda(HostInviteReviewPresenter host, HostInviteReviewPresenter.RsvpCounts item, int changed) {
        this.host = host;
        this.item = item;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();

        int packedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        host.trackInvitePreviewViewed(item, composer, packedFlags);
        return Unit.INSTANCE;
    }
}
