package st.babyli.babylist.feature.menu

import com.slack.circuit.runtime.CircuitUiEvent

class MenuActionLambda(val state: MenuScreen.MenuState) : (CircuitUiEvent) -> Unit {
    override fun invoke(value: CircuitUiEvent) {
        // The cast throws ClassCastException for any event that is not a MenuItem.
        state.eventSink(value as MenuScreen.MenuItem)
    }
}
