/*
 * One-argument callback that turns a UI value into a screen event and passes it to the state's
 * eventSink. Variant 0 treats the state as RegistryOffersScreen.State and sends
 * DiscountOptionsExpanded with the Boolean argument. Any other variant treats it as
 * ShowerDetailScreen.State and sends UpdateShowerName with the String argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.menu.child.shower.detail.ShowerDetailScreen;
import st.babyli.babylist.feature.registry.offers.RegistryOffersScreen;
import com.slack.circuit.runtime.CircuitUiState;

public final class ScreenEventHandler3 implements Function1 {
    public final int variant;
    public final CircuitUiState uiState;

    public ScreenEventHandler3(CircuitUiState uiState, int i) {
        this.variant = i;
        this.uiState = uiState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The state's type must match the variant, or the cast throws ClassCastException.
        switch (this.variant) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                RegistryOffersScreen.State state = (RegistryOffersScreen.State) this.uiState;
                state.eventSink.invoke(new RegistryOffersScreen.Event.DiscountOptionsExpanded(booleanValue));
                return Unit.INSTANCE;
            default:
                ((ShowerDetailScreen.State) this.uiState).eventSink.invoke(new ShowerDetailScreen.Event.UpdateShowerName((String) obj));
                return Unit.INSTANCE;
        }
    }
}
