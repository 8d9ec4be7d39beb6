/*
 * Supplies the Circuit UI for registry offers. A RegistryOffersScreen gets a Ui that renders
 * RegistryOffersUi with its state and modifier, and any other screen yields null.
 */
package st.babyli.babylist.feature.registry.offers

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.ui.ui

class RegistryOffersUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        return when (screen) {
            is RegistryOffersScreen -> ui<RegistryOffersScreen.State> { state, modifier ->
                RegistryOffersUi(modifier = modifier, state = state)
            }
            else -> null
        }
    }
}
