/*
 * Circuit Ui factory that returns a new CompatibleAssortmentsUi for each
 * CompatibleAssortmentsScreen and null for any other screen, ignoring the context.
 */
package st.babyli.babylist.feature.shop.productdetails.assortments

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

public class CompatibleAssortmentsUiFactory() : Ui.Factory {
  override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
    return when (screen) {
      is CompatibleAssortmentsScreen -> CompatibleAssortmentsUi()
      else -> null
    }
  }
}
