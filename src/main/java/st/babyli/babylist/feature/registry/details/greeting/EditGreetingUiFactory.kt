/*
 * Maps EditGreetingScreen to a new EditGreetingContentUi on each request and returns null for
 * every other screen, so Circuit looks elsewhere for those.
 */
package st.babyli.babylist.feature.registry.details.greeting

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class EditGreetingUiFactory : Ui.Factory {

    override fun create(
        screen: Screen,
        context: CircuitContext
    ): Ui<*>? {
        return when (screen) {
            EditGreetingScreen -> EditGreetingContentUi()
            else -> null
        }
    }
}
