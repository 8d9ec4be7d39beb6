/*
 * Circuit Ui factory that returns a new RegistryDetailsUi for RegistryDetailsScreen and null for
 * any other screen.
 */
package st.babyli.babylist.feature.registry.details

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class RegistryDetailsUiFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext,
    ) = when (screen) {
        is RegistryDetailsScreen -> RegistryDetailsUi()
        else -> null
    }
}
