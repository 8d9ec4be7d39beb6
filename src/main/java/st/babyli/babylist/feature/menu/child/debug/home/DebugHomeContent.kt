/*
 * Hands Circuit's untyped state to DebugHomeUi; the cast throws ClassCastException for any state
 * that is not DebugHomeScreen.State.
 */
package st.babyli.babylist.feature.menu.child.debug.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.ui.Ui

class DebugHomeContent : Ui<CircuitUiState> {

    @Composable
    override fun Content(state: CircuitUiState, modifier: Modifier) {
        DebugHomeUi(
            modifier = modifier,
            state = state as DebugHomeScreen.State
        )
    }
}
