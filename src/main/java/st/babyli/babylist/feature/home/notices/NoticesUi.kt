/*
 * Circuit Ui adapter that casts the generic state to NoticesScreen.State and draws it with
 * noticesUi; any other state type fails at the cast.
 */
package st.babyli.babylist.feature.home.notices

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.CircuitUiState

class NoticesUi : Ui<CircuitUiState> {
    @Composable
    override fun Content(state: CircuitUiState, modifier: Modifier) {
        noticesUi(modifier, state as NoticesScreen.State)
    }
}
