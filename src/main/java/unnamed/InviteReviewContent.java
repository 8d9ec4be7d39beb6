package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewUiKt;

public final class InviteReviewContent implements Function2 {
    public final DropdownMenuState state;

    public InviteReviewContent(DropdownMenuState dropdownMenuState, int i) {
        this.state = dropdownMenuState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        lw3 composer = (lw3) obj;
        // The flags are built from the constant 1, not from the second argument passed in.
        HostInviteReviewUiKt.OptionsMenuButton(this.state, composer, cx2.b(1));
        return Unit.INSTANCE;
    }
}
