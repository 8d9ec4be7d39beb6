/*
 * Supplies Circuit's UI for ShippingPreferencesScreen, adapting the ui lambda's
 * state-then-modifier order to ShippingPreferencesUi's parameters; other screens yield null so
 * other factories can answer.
 */
package st.babyli.babylist.feature.menu.child.shippingprefs

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.ui.ui
import st.babyli.babylist.feature.menu.child.shippingprefs.ShippingPreferencesScreen.State

class ShippingPreferencesUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? = when (screen) {
        ShippingPreferencesScreen -> ui<State> { state, modifier -> ShippingPreferencesUi(modifier, state) }
        else -> null
    }
}
