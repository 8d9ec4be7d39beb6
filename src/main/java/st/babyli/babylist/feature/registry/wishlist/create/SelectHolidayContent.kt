package st.babyli.babylist.feature.registry.wishlist.create

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui
import unnamed.UiState

internal class SelectHolidayContent: Ui<UiState> {
    @Composable
    override fun Content(state: UiState, modifier: Modifier) {
        // The cast throws ClassCastException if this Ui is given any state other than
        // SelectHolidayScreen.State.
        val currentState = state as SelectHolidayScreen.State
        SelectHolidayUi(
            modifier = modifier,
            state = currentState,
        )
    }
}
