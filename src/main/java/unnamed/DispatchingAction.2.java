package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.address.AddressFormScreen;
import st.babyli.babylist.feature.address.AddressFormUiKt;
import st.babyli.babylist.feature.birthannouncement.BirthAnnouncementScreen;
import st.babyli.babylist.feature.birthannouncement.BirthAnnouncementUiKt;
import com.slack.circuit.runtime.CircuitUiState;

public final class DispatchingAction implements Function2 {
    public final int branch;
    public final CircuitUiState state;
    public final Object argument;
    public final int changed;

    public DispatchingAction(CircuitUiState state, Object argument, int changed, int branch) {
        this.branch = branch;
        this.state = state;
        this.argument = argument;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int branch = this.branch;
        int changed = this.changed;
        Object argument = this.argument;
        CircuitUiState state = this.state;
        switch (branch) {
            case 0: {
                AddressFormScreen.FormState formState = (AddressFormScreen.FormState) state;
                FieldColors colors = (FieldColors) argument;
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                AddressFormUiKt.City(formState, colors, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                BirthAnnouncementScreen.ScreenState.CreateAnnouncementState createState = (BirthAnnouncementScreen.ScreenState.CreateAnnouncementState) state;
                Modifier modifier = (Modifier) argument;
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                BirthAnnouncementUiKt.CreateUi(createState, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
