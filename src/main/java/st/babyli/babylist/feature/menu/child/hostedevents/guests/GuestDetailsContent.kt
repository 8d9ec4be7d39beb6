/*
 * Circuit Ui that draws a GuestDetailsScreen.State by passing the state and modifier straight to
 * the GuestDetailsUi composable.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.guests

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class GuestDetailsContent : Ui<GuestDetailsScreen.State> {
  @Composable
  override fun Content(
    state: GuestDetailsScreen.State,
    modifier: Modifier,
  ) {
    GuestDetailsUi(state, modifier)
  }
}
