/*
 * Maps an EditRegistryLinkScreen to a new EditRegistryLinkContentUi and returns null for any other
 * screen, leaving it to other Ui factories.
 */
package st.babyli.babylist.feature.registry.details.registrylink

import javax.inject.Inject
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class EditRegistryLinkUiFactory @Inject constructor() : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext
    ): Ui<*>? {
        return when (screen) {
            is EditRegistryLinkScreen -> EditRegistryLinkContentUi()
            else -> null
        }
    }
}
