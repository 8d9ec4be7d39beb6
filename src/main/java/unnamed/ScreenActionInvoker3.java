/*
 * Zero-argument callback that sends one fixed event through the eventSink of a captured UI state.
 * The kind value picks the state type and the event, and each call returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.menu.child.debug.DebugScreen;
import st.babyli.babylist.feature.registry.main.RegistryScreen;
import com.slack.circuit.runtime.CircuitUiState;

public final class ScreenActionInvoker3 implements Function0 {
    // Selects which screen's event this instance sends
    public final int kind;
    public final CircuitUiState state;

    public ScreenActionInvoker3(CircuitUiState uiState, int i) {
        this.kind = i;
        this.state = uiState;
    }

    @Override
    public final Object invoke() {
        // The state is cast to the type that kind implies, so the two must match. 0 expects
        // DebugScreen.State, 1 expects a MenuState, and any other value expects a
        // RegistryScreen.RegistryScreenParams, or the cast fails.
        switch (this.kind) {
            case 0:
                CircuitUiState uiState = this.state;
                ((DebugScreen.State) uiState).eventSink.invoke(DebugScreen.Event.ClearHttpCacheClicked.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                CircuitUiState uiState2 = this.state;
                ((MenuState) uiState2).eventSink.invoke(MenuChildUiEvent.OnSave.instance);
                return Unit.INSTANCE;
            default:
                CircuitUiState uiState3 = this.state;
                ((RegistryScreen.RegistryScreenParams) uiState3).eventSink.invoke(RegistryScreen.RegistryEvent.FilterEvent.FiltersClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
