/*
 * A two-argument function called with a Compose Composer and an Integer that renders one of two
 * composables with the stored receiver state, chosen by kind.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.offers.RegistryOffersScreen;
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsUi;
import com.slack.circuit.runtime.CircuitUiState;

public final class ScreenContentLambda27 implements Function2 {

    /**
     * 0 casts receiver to HomeHeaderState for the checklist summary item; any other value casts it
     * to RegistryOffersScreen.State for the offers section.
     */
    public final int kind;
    public final CircuitUiState receiver;
    public final int flags;

    public ScreenContentLambda27(CircuitUiState receiver, int flags, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                HomeHeaderState homeHeader = (HomeHeaderState) receiver;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // The Integer argument is only cast and null-checked; flags with its lowest bit
                // set go through updateChangedFlags before being passed on.
                HomeHeaderSummaryKt.checklistSummaryItem(homeHeader, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                RegistryOffersScreen.State ui = (RegistryOffersScreen.State) receiver;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                RegItemDetailsUi.offersSection(ui, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
