/*
 * Adapts the push prompt composable to Circuit's Ui interface.
 */
package st.babyli.babylist.feature.pushnotifications

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.CircuitUiState

internal class PushPromptUiRenderer : Ui<CircuitUiState> {
    @Composable
    override fun Content(
        state: CircuitUiState,
        modifier: Modifier
    ) {
        // The cast relies on the presenter for this screen supplying a PushPromptState; any other
        // state type throws ClassCastException.
        PushPromptUi(
            modifier = modifier,
            state = state as PushPromptScreen.PushPromptState
        )
    }
}
