/*
 * Renders the credits-and-promos menu screen by passing the Circuit state and modifier unchanged
 * to CreditsPromosUi.
 */
package st.babyli.babylist.feature.menu.child.creditspromos

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class CreditsPromosContent : Ui<CreditsPromosScreen.State> {
  @Composable
  override fun Content(
    state: CreditsPromosScreen.State,
    modifier: Modifier,
  ) {
    CreditsPromosUi(
      modifier = modifier,
      state = state,
    )
  }
}
