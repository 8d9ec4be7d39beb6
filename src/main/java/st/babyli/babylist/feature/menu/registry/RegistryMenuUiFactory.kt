/*
 * Circuit Ui factory that returns a new RegistryMenuUi only for RegistryMenuScreen, and null
 * otherwise so other factories are tried.
 */
package st.babyli.babylist.feature.menu.registry

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

@Suppress("ktlint:standard:property-naming")
class RegistryMenuUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        if (screen is RegistryMenuScreen) {
            return RegistryMenuUi()
        }
        return null
    }
}
