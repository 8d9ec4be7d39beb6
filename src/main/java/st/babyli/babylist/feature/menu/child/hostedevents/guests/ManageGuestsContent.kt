/*
 * Circuit Ui that draws a ManageGuestsScreen.State by passing the state and modifier directly to
 * the ManageGuestsUi composable.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.guests

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class ManageGuestsContent : Ui<ManageGuestsScreen.State> {
  @Composable
  override fun Content(
    state: ManageGuestsScreen.State,
    modifier: Modifier,
  ) {
    ManageGuestsUi(state, modifier)
  }
}
