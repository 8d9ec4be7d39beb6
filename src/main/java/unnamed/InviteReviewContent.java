/*
 * Composable lambda that draws the invite review options menu button for the stored dropdown menu
 * state.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewUiKt;

public final class InviteReviewContent implements Function2 {
    public final DropdownMenuState state;

    /**
     * The int argument is discarded; invoke always passes the flags from updateChangedFlags(1)
     * instead.
     */
    public InviteReviewContent(DropdownMenuState dropdownMenuState, int i) {
        this.state = dropdownMenuState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        HostInviteReviewUiKt.OptionsMenuButton(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
