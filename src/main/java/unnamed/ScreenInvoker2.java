/*
 * Composable-content adapter that draws one of two screens from a stored UI state and modifier.
 * Kind 0 draws the edit cash fund preferences content, and any other kind draws the revamped
 * registry filter. The stored int is ORed with 1 and passed through updateChangedFlags before the
 * call.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.cashfund.editpreferences.EditCashFundPreferencesScreen;
import st.babyli.babylist.feature.cashfund.editpreferences.EditCashFundPreferencesUiKt;
import st.babyli.babylist.feature.registry.filter.RegistryFilterScreen;
import st.babyli.babylist.feature.registry.filter.RegistryFilterUiKt;
import com.slack.circuit.runtime.CircuitUiState;

public final class ScreenInvoker2 implements Function2 {
    public final int kind;
    public final int modifier;
    public final CircuitUiState scope;
    public final Modifier viewModel;

    /**
     * Arguments are assigned out of order: the first int goes to the field named modifier and the
     * second to kind.
     */
    public ScreenInvoker2(int i, int i2, CircuitUiState uiState, Modifier mod2) {
        this.kind = i2;
        this.scope = uiState;
        this.viewModel = mod2;
        this.modifier = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.modifier;
        int i2 = this.kind;
        // Any nonzero kind takes the registry filter path.
        if (i2 != 0) {
            RegistryFilterScreen.RegistryFilterState registryFilterState = (RegistryFilterScreen.RegistryFilterState) this.scope;
            ((Number) obj2).intValue();
            // The scope is cast to the chosen screen's state type, so the stored state must match
            // kind or a ClassCastException follows.
            RegistryFilterUiKt.registryFilterRevamp(registryFilterState, this.viewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        } else {
            EditCashFundPreferencesScreen.State state = (EditCashFundPreferencesScreen.State) this.scope;
            EditCashFundPreferencesUiKt.EditCashFundPreferencesContent(state, this.viewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        }
        return Unit.INSTANCE;
    }
}
