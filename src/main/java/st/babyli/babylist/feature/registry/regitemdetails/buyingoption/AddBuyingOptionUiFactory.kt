/*
 * Maps AddBuyingOptionScreen to a Ui that draws its state through the AddBuyingOptionUi
 * composable. Any other screen gets null, so Circuit can ask other factories.
 */
package st.babyli.babylist.feature.registry.regitemdetails.buyingoption

import androidx.compose.runtime.Composable
import com.slack.circuit.runtime.CircuitContext
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class AddBuyingOptionUiFactory : Ui.Factory {
  override fun create(
    screen: Screen,
    context: CircuitContext,
  ): Ui<*>? =
    when (screen) {
      is AddBuyingOptionScreen -> AddBuyingOptionScreenUi()
      else -> null
    }

  /**
   * Holds no state. Each create call makes a new instance that passes the state and modifier
   * straight through.
   */
  class AddBuyingOptionScreenUi : Ui<AddBuyingOptionScreen.AddBuyingOptionState> {
    @Composable
    override fun Content(
      state: AddBuyingOptionScreen.AddBuyingOptionState,
      modifier: Modifier,
    ) {
      AddBuyingOptionUi(state, modifier)
    }
  }
}
