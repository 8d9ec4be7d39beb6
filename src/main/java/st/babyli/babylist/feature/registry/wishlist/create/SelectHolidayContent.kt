/*
 * Bridges Circuit's untyped Ui contract to the holiday picker by casting the state and forwarding
 * it, with the modifier, to SelectHolidayUi.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.CircuitUiState

internal class SelectHolidayContent: Ui<CircuitUiState> {
    @Composable
    override fun Content(state: CircuitUiState, modifier: Modifier) {
        // Any other state type fails here with ClassCastException.
        val currentState = state as SelectHolidayScreen.State
        SelectHolidayUi(
            modifier = modifier,
            state = currentState,
        )
    }
}
