/*
 * Supplies EditRegistryTitleContent for EditRegistryTitleScreen and null for any other screen.
 */
package st.babyli.babylist.feature.registry.details.registrytitle

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class EditRegistryTitleUiFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext
    ): Ui<*>? = when (screen) {
        EditRegistryTitleScreen -> EditRegistryTitleContent()
        else -> null
    }
}
