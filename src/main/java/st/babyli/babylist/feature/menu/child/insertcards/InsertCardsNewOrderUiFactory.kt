/*
 * Creates a new InsertCardsNewOrderUiImpl for each InsertCardsNewOrderScreen and returns null for
 * other screens, so other factories can match them.
 */
package st.babyli.babylist.feature.menu.child.insertcards

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class InsertCardsNewOrderUiFactory : Ui.Factory {
  override fun create(
      screen: Screen,
      context: CircuitContext,
  ): Ui<*>? {
    return when (screen) {
      is InsertCardsNewOrderScreen -> InsertCardsNewOrderUiImpl()
      else -> null
    }
  }
}
