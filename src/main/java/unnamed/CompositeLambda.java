/*
 * Packs three different composable calls into one Function2, chosen by kind. Kind 0 renders
 * CancelReservationOverlayUi, kind 1 renders DebugDeeplinksUiKt.SingleUrlContent, and every other
 * value renders the Content of a ShowerDateBottomSheetOverlay. In each case target and payload are
 * cast to the two arguments that call expects, and the Composer arrives as the first invoke
 * argument.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.debug.deeplinks.DebugDeeplinksUiKt;
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetOverlay;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.CancelReservationOverlayScreen;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.CancelReservationOverlayUiKt;
import com.slack.circuit.runtime.CircuitUiState;

public final class CompositeLambda implements Function2 {
    /**
     * Picks the branch in invoke. Any value other than 0 or 1 takes the default branch, so target
     * and payload must match the types that branch casts to, or a ClassCastException follows.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public CompositeLambda(Object target, int flags, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                CancelReservationOverlayScreen.UiState uiState = (CancelReservationOverlayScreen.UiState) target;
                DataProvider2 dataProvider2 = (DataProvider2) payload;
                // Each branch dereferences the Integer second argument only to reject null and
                // ignores its value, passing updateChangedFlags(1) as the changed flags instead.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                CancelReservationOverlayUiKt.CancelReservationOverlayUi(uiState, dataProvider2, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                DeeplinkParser.Item item = (DeeplinkParser.Item) target;
                Function0 function0 = (Function0) payload;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                DebugDeeplinksUiKt.SingleUrlContent(item, function0, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ShowerDateBottomSheetOverlay showerDateBottomSheetOverlay = (ShowerDateBottomSheetOverlay) target;
                ConsumerAdapter consumerAdapter = (ConsumerAdapter) payload;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                showerDateBottomSheetOverlay.Content(consumerAdapter, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
