package st.babyli.babylist.feature.gifttracker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui
import unnamed.UiState

class GiftTrackerContent : Ui<UiState> {
    @Composable
    override fun Content(
        state: UiState,
        modifier: Modifier,
    ) {
        // The cast throws if the state is not a GiftTrackerScreen.State.
        GiftTrackerUi(state as GiftTrackerScreen.State, modifier)
    }
}
