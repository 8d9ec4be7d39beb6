/*
 * Renders HelloBabyBoxContent with the given modifier, casting the generic Circuit state to
 * HelloBabyBoxScreen.State, so only that state type may be passed.
 */
package st.babyli.babylist.feature.hbb

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.CircuitUiState

public class HelloBabyBoxUi : Ui<CircuitUiState> {
  @Composable
  override fun Content(state: CircuitUiState, modifier: Modifier) {
    HelloBabyBoxContent(
      modifier = modifier,
      state = state as HelloBabyBoxScreen.State
    )
  }
}
