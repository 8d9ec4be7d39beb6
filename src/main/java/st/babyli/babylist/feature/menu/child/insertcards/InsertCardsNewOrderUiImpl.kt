package st.babyli.babylist.feature.menu.child.insertcards

import androidx.compose.runtime.Composable
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsNewOrderScreen.State
import unnamed.Modifier2
import com.slack.circuit.runtime.ui.Ui

class InsertCardsNewOrderUiImpl : Ui<State> {

  @Composable
  override fun Content(
      state: State,
      modifier: Modifier2,
  ) {
    // Arguments swap order: the modifier comes first in insertCardsNewOrderUi.
    InsertCardsNewOrderUi(modifier, state)
  }
}
