/*
 * Adapts the registry-title screen to Circuit's Ui interface by passing its state and modifier to
 * EditRegistryTitleUi.
 */
package st.babyli.babylist.feature.registry.details.registrytitle

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import st.babyli.babylist.feature.registry.details.registrytitle.EditRegistryTitleScreen.State
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.ui.Ui

class EditRegistryTitleContent : Ui<CircuitUiState> {
    @Composable
    override fun Content(state: CircuitUiState, modifier: Modifier) {
        // The cast throws if any other CircuitUiState arrives; EditRegistryTitleUiFactory pairs
        // this Ui only with EditRegistryTitleScreen.
        EditRegistryTitleUi(
            state = state as State,
            modifier = modifier,
        )
    }
}
