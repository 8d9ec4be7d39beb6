/*
 * Adapts Circuit's Ui to the InsertCardsNewOrderUi composable and passes the modifier and state
 * through unchanged; user actions reach the presenter through the state's eventSink.
 */
package st.babyli.babylist.feature.menu.child.insertcards

import androidx.compose.runtime.Composable
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsNewOrderScreen.State
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class InsertCardsNewOrderUiImpl : Ui<State> {

  @Composable
  override fun Content(
      state: State,
      modifier: Modifier,
  ) {
    InsertCardsNewOrderUi(modifier, state)
  }
}
