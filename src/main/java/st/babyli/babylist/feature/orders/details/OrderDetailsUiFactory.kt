/*
 * Gives Circuit a new OrderDetailsScreenUi for an OrderDetailsScreen and null for any other
 * screen, leaving those to other factories.
 */
package st.babyli.babylist.feature.orders.details

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class OrderDetailsUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? = when (screen) {
        is OrderDetailsScreen -> OrderDetailsScreenUi()
        else -> null
    }
}
