/*
 * Passes Circuit's untyped state for the custom holiday screen to CustomHolidayUi.render.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import androidx.compose.runtime.Composable
import st.babyli.babylist.feature.registry.wishlist.create.CustomHolidayScreen.State
import com.slack.circuit.runtime.CircuitUiState
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class CustomHolidayContent : Ui<CircuitUiState> {
    @Composable
    override fun Content(state: CircuitUiState, modifier: Modifier) {
        // The cast throws unless the paired presenter returns CustomHolidayScreen.State.
        CustomHolidayUi.render(modifier = modifier, state as State)
    }
}
