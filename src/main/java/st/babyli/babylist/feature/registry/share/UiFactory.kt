/*
 * Gives Circuit a new ShareRegistryUiImpl for each ShareRegistryScreen, and null for any other
 * screen so other factories can answer.
 */
package st.babyli.babylist.feature.registry.share

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class UiFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext
    ): Ui<*>? = when (screen) {
        is ShareRegistryScreen -> ShareRegistryUiImpl()
        else -> null
    }
}
