/*
 * Composable content lambda that draws one of two detail UIs, chosen by kind, from a UI state
 * captured at construction. Kind 0 casts the state to the guest-details state and draws
 * GuestDetailsEditForm; any other kind casts it to the registry-item details state and draws
 * editBannerCallout.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.guests.GuestDetailsEditFormKt;
import st.babyli.babylist.feature.menu.child.hostedevents.guests.GuestDetailsScreen;
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen;
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsUi;
import com.slack.circuit.runtime.CircuitUiState;

public final class DetailsContentLambda implements Function2 {
    public final int kind;
    public final CircuitUiState details;

    /**
     * The third int selects the variant; the captured state must match it, or the cast in invoke
     * throws ClassCastException.
     */
    public DetailsContentLambda(CircuitUiState uiState, int i, int i2) {
        this.kind = i2;
        this.details = uiState;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 is tested, so 1, 7 and -1 all take the default branch.
        switch (this.kind) {
            case 0:
                GuestDetailsScreen.State details = (GuestDetailsScreen.State) this.details;
                Composer composer = (Composer) obj;
                // updateChangedFlags(1) passes only the force bit, so the edit form is asked to
                // recompose on each call.
                GuestDetailsEditFormKt.GuestDetailsEditForm(details, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // This branch draws the registry-item edit banner callout, again with flags built from
            // 1.
            default:
                RegItemDetailsScreen.RegItemDetailsState details2 = (RegItemDetailsScreen.RegItemDetailsState) this.details;
                Composer composer2 = (Composer) obj;
                RegItemDetailsUi.editBannerCallout(details2, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
