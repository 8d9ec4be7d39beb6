package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsScreen;
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsUi;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedCashFundOverlayUiKt;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlayScreen;
import com.slack.circuit.runtime.CircuitUiState;

public final class SaveToolbarLambda implements Function2 {
    public final int variant;
    public final Object target;

    public SaveToolbarLambda(SimpleState snackbarText) {
        this.variant = 2;
        this.target = snackbarText;
    }

    public SaveToolbarLambda(CircuitUiState uiState, int i, int i3) {
        this.variant = i3;
        this.target = uiState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                MarkAsPurchasedOverlayScreen.MarkAsPurchasedOverlayState.External externalState = (MarkAsPurchasedOverlayScreen.MarkAsPurchasedOverlayState.External) this.target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                MarkAsPurchasedCashFundOverlayUiKt.Content(externalState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                PartnerAndCollaboratorsScreen.State state = (PartnerAndCollaboratorsScreen.State) this.target;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                PartnerAndCollaboratorsUi.partnerCollabTopBar(state, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                SimpleState snackbarText = (SimpleState) this.target;
                Composer composer3 = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer3.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-959102720, changed, -1, "st.babyli.babylist.feature.registry.compose.SaveToolbarScaffold.<anonymous> (SaveToolbarUi.kt:68)");
                    }
                    if (snackbarText == null) {
                        composer3.startReplaceGroup(1788318281);
                    } else {
                        composer3.startReplaceGroup(1788318282);
                        BLSnackbarKt.BLSnackbar(snackbarText.getSnackbarHostState(), null, composer3, 0, 2);
                    }
                    composer3.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
