/*
 * Renders one of two screen bodies as a composable two-argument function. Kind 0 draws the
 * purchase reservation content from its UI state and data provider. Any other kind draws the
 * shower collection content from its state and a Modifier. Both pass constant change flags.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen;
import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionUiKt;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.PurchaseReservationOverlayKt;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.PurchaseReservationOverlayScreen;
import com.slack.circuit.runtime.CircuitUiState;

public final class ScreenActionLambda7 implements Function2 {

    /**
     * Chooses the branch in invoke, and so also fixes how state and data are cast.
     */
    public final int kind;
    public final ScreenUiState state;
    public final Object data;

    /**
     * The int i is accepted but not stored, and only kind affects invoke.
     */
    public ScreenActionLambda7(ScreenUiState uiState, Object obj, int i, int kind) {
        this.kind = kind;
        this.state = uiState;
        this.data = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object data = this.data;
        ScreenUiState uiState = this.state;
        // Each branch casts state and data to its own types, so a mismatched pair for the kind
        // fails with a ClassCastException when composed.
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                PurchaseReservationOverlayKt.PurchaseReservationContent((PurchaseReservationOverlayScreen.UiState) uiState, (DataProvider2) data, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ShowerCollectionUiKt.ShowerCollectionContent((ShowerCollectionScreen.ShowerCollectionState) uiState, (Modifier) data, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
