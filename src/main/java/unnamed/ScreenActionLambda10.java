package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInviteUi;
import st.babyli.babylist.feature.shop.cart.details.CartDetailsScreen;
import st.babyli.babylist.feature.shop.cart.details.CartDetailsUi;

public final class ScreenActionLambda10 implements Function2 {
    public final int classId;
    public final Object captured;

    public ScreenActionLambda10(int unused, int classId, Object captured) {
        this.classId = classId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int classId = this.classId;
        Object captured = this.captured;
        switch (classId) {
            case 0: {
                CartDetailsScreen.State state = (CartDetailsScreen.State) captured;
                Composer composer = (Composer) p1;
                CartDetailsUi.cartDetailsContent(state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                String text = (String) captured;
                Composer composer = (Composer) p1;
                ReviewGuestInviteUi.guestInviteContent(text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
