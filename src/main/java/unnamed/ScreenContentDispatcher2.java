package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.debug.databases.DebugDatabasesScreen;
import st.babyli.babylist.feature.menu.child.debug.databases.DebugDatabasesUiKt;
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditHostedEventScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditHostedEventUiKt;
import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen;
import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionUiKt;
import com.slack.circuit.runtime.CircuitUiState;

public final class ScreenContentDispatcher2 implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ Object screenArgs;
    public final /* synthetic */ int screenState;

    public ScreenContentDispatcher2(ShowerCollectionScreen.ShowerCollectionState.ShowerHeader showerHeader, Modifier modifier2, int i) {
        this.kind = 2;
        this.screenArgs = showerHeader;
        this.modifier = modifier2;
        this.screenState = i;
    }

    public ScreenContentDispatcher2(int i, int i2, CircuitUiState uiState, Modifier modifier2) {
        this.kind = i2;
        this.modifier = modifier2;
        this.screenArgs = uiState;
        this.screenState = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                CreateEditHostedEventScreen.State state = (CreateEditHostedEventScreen.State) this.screenArgs;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                CreateEditHostedEventUiKt.CreateEditHostedEventUi(RecomposeScopeImplKt.updateChangedFlags(this.screenState | 1), composer, this.modifier, state);
                return Unit.INSTANCE;
            case 1:
                DebugDatabasesScreen.State state2 = (DebugDatabasesScreen.State) this.screenArgs;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                DebugDatabasesUiKt.debugDatabasesUi(this.modifier, state2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.screenState | 1));
                return Unit.INSTANCE;
            default:
                ShowerCollectionScreen.ShowerCollectionState.ShowerHeader showerHeader = (ShowerCollectionScreen.ShowerCollectionState.ShowerHeader) this.screenArgs;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ShowerCollectionUiKt.HostedEventDetails(showerHeader, this.modifier, composer3, RecomposeScopeImplKt.updateChangedFlags(this.screenState | 1));
                return Unit.INSTANCE;
        }
    }
}
