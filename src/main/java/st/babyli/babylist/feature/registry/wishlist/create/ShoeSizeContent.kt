/*
 * Adapts Circuit's untyped Ui contract to the shoe size picker, casting the state to
 * ShoeSizeScreen.State and passing it on to ShoeSizeUi.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.CircuitUiState

internal class ShoeSizeContent: Ui<CircuitUiState> {
    @Composable
    override fun Content(state: CircuitUiState, modifier: Modifier) {
        // Any other state type fails here with ClassCastException.
        val currentState = state as ShoeSizeScreen.State
        ShoeSizeUi(
            state = currentState,
            modifier = modifier,
        )
    }
}
