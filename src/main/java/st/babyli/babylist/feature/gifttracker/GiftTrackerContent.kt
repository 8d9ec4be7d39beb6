/*
 * Draws the gift tracker screen by casting the generic state to the screen's own state type and
 * passing it to GiftTrackerUi.
 */
package st.babyli.babylist.feature.gifttracker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.CircuitUiState

class GiftTrackerContent : Ui<CircuitUiState> {
    @Composable
    override fun Content(
        state: CircuitUiState,
        modifier: Modifier,
    ) {
        // The cast throws if any other state type arrives.
        GiftTrackerUi(state as GiftTrackerScreen.State, modifier)
    }
}
