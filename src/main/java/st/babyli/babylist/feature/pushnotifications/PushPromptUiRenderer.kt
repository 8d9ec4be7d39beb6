package st.babyli.babylist.feature.pushnotifications

import androidx.compose.runtime.Composable
import unnamed.Modifier2
import com.slack.circuit.runtime.ui.Ui
import unnamed.UiState

internal class PushPromptUiRenderer : Ui<UiState> {
    @Composable
    override fun Content(
        state: UiState,
        modifier: Modifier2
    ) {
        // The cast holds because only PushPromptScreen maps here, and its presenter returns
        // PushPromptState.
        PushPromptUi(
            modifier = modifier,
            state = state as PushPromptScreen.PushPromptState
        )
    }
}
