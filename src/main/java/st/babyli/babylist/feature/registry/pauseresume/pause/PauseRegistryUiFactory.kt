/*
 * Maps PauseRegistryScreen to a new PauseRegistryContent and returns null for every other screen,
 * so Circuit can try its other Ui factories.
 */
package st.babyli.babylist.feature.registry.pauseresume.pause

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class PauseRegistryUiFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext,
    ): Ui<*>? {
        return when (screen) {
            PauseRegistryScreen -> PauseRegistryContent()
            else -> null
        }
    }

}
