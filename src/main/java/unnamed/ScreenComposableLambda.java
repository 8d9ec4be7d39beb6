/*
 * Draws one of three screens' content from their Circuit UI state, chosen by kind. Kind 0 shows
 * the wishlist preferences editor, 1 shows the host invite review and any other value shows the
 * landing screen. Each branch casts state to that screen's state type and calls the screen's
 * content function. The function's own integer argument is only checked for null. Each call passes
 * a fixed changed value converted through updateChangedFlags, not the incoming flags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.landing.LandingUiKt;
import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewUiKt;
import st.babyli.babylist.feature.registry.details.wishlist.preferences.EditWishlistPreferencesScreen;
import st.babyli.babylist.feature.registry.details.wishlist.preferences.EditWishlistPreferencesUiKt;
import com.slack.circuit.runtime.CircuitUiState;

public final class ScreenComposableLambda implements Function2 {
    /**
     * Selects the screen: 0 for the wishlist preferences, 1 for the invite review, anything else
     * for landing.
     */
    public final int kind;
    public final CircuitUiState state;

    /**
     * Only uiState and the third int are stored. kind comes from the last argument.
     */
    public ScreenComposableLambda(CircuitUiState uiState, int i, int kind) {
        this.kind = kind;
        this.state = uiState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        CircuitUiState state = this.state;
        switch (kind) {
            case 0:
                {
                    EditWishlistPreferencesScreen.State preferencesState = (EditWishlistPreferencesScreen.State) state;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    // The changed value is the constant 7 passed through updateChangedFlags, so
                    // the flags do not depend on the caller.
                    EditWishlistPreferencesUiKt.content(preferencesState, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    HostInviteReviewScreen.State reviewState = (HostInviteReviewScreen.State) state;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    // Unlike the other two branches, this one passes 1, which has only bit 0 set.
                    HostInviteReviewUiKt.content(reviewState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // If state is not a LandingState, this cast throws.
                    LandingState landingState = (LandingState) state;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    LandingUiKt.content(landingState, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                    return Unit.INSTANCE;
                }
        }
    }
}
