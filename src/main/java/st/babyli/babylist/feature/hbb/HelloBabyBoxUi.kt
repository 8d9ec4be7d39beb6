package st.babyli.babylist.feature.hbb

import androidx.compose.runtime.Composable
import unnamed.Modifier
import com.slack.circuit.runtime.ui.Ui
import unnamed.UiState

public class HelloBabyBoxUi : Ui<UiState> {
  @Composable
  override fun Content(state: UiState, modifier: Modifier) {
    // The cast throws ClassCastException unless state is HelloBabyBoxScreen.State.
    HelloBabyBoxContent(
      modifier = modifier,
      state = state as HelloBabyBoxScreen.State
    )
  }
}
