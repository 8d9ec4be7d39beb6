/*
 * Gives Circuit a new OrdersUi for OrdersScreen and returns null for any other screen.
 */
package st.babyli.babylist.feature.orders

import com.squareup.anvil.annotations.ContributesMultibinding
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import unnamed.UserScope

@ContributesMultibinding(UserScope::class)
class UiFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext
    ): Ui<*>? {
        return when (screen) {
            // A fresh instance on each call, which is fine because OrdersUi keeps no state.
            OrdersScreen -> OrdersUi()
            else -> null
        }
    }
}
