package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewResultHandler;
import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionPresenter;

public final class MenuActionLambda implements Function2 {
    public final int flags;
    public final int kind;
    public final Object first;
    public final Object second;

    public MenuActionLambda(String str, BadgeStyle badgeStyle, int i, int i2) {
        this.kind = 0;
        this.first = str;
        this.second = badgeStyle;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                BLBadgeKt.BLBadge((String) this.first, (BadgeStyle) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ((ShowerCollectionPresenter) this.first).present((HostInviteReviewResultHandler) this.second, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    public MenuActionLambda(ShowerCollectionPresenter showerCollectionPresenter,
            HostInviteReviewResultHandler hostInviteReviewResultHandler, int i) {
        this.kind = 1;
        this.first = showerCollectionPresenter;
        this.second = hostInviteReviewResultHandler;
        this.flags = i;
    }
}
