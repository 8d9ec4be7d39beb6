/*
 * Renders the arrival-date menu screen by passing the Circuit state and modifier unchanged to
 * ArrivalDateUi, adding no logic of its own.
 */
package st.babyli.babylist.feature.menu.child.arrivaldate

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class ArrivalDateContent : Ui<ArrivalDateScreen.State> {
  @Composable
  override fun Content(
    state: ArrivalDateScreen.State,
    modifier: Modifier,
  ) {
    ArrivalDateUi(
      modifier = modifier,
      state = state,
    )
  }
}
