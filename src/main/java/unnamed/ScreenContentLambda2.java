package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import android.app.RemoteAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.login.otp.OneTimePasswordScreen;
import st.babyli.babylist.feature.login.otp.OneTimePasswordUiKt;
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsScreen;
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsUi;
import st.babyli.babylist.feature.registry.main.header.RegistryHeaderScreen;
import st.babyli.babylist.feature.registry.main.header.RegistryHeaderUiKt;
import com.slack.circuit.runtime.CircuitUiState;

public final class ScreenContentLambda2 implements Function2 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int classId;
    public final Object receiver;

    public ScreenContentLambda2(CircuitUiState uiState, int i, int i1) {
        this.classId = i1;
        this.receiver = uiState;
    }

    public ScreenContentLambda2(Object obj, int i) {
        this.classId = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        switch (this.classId) {
            case 0:
                OneTimePasswordScreen.State state = (OneTimePasswordScreen.State) this.receiver;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                OneTimePasswordUiKt.ResetCodeText(state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                unit = Unit.INSTANCE;
                return unit;
            case 1:
                PartnerAndCollaboratorsScreen.State state2 = (PartnerAndCollaboratorsScreen.State) this.receiver;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-167117576, intValue2, -1, "st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsUi.<anonymous> (PartnerAndCollaboratorsUi.kt:80)");
                    }
                    PartnerAndCollaboratorsUi.partnerCollabTopBar(state2, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                return unit;
            case 2:
                RegistryHeaderScreen.RegistryHeaderState state3 = (RegistryHeaderScreen.RegistryHeaderState) this.receiver;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                RegistryHeaderUiKt.RegistryHeaderUi(state3, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                unit = Unit.INSTANCE;
                return unit;
            default:
                RemoteAction remoteAction = (RemoteAction) this.receiver;
                return RemoteActionIconKt.RemoteActionIcon(remoteAction, (Composer) obj, (Integer) obj2);
        }
    }
}
