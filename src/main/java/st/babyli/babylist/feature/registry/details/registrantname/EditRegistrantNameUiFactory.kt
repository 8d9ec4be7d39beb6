/*
 * Maps EditRegistrantNameScreen to a new EditRegistrantNameContent and returns null for any other
 * screen, so Circuit can look elsewhere.
 */
package st.babyli.babylist.feature.registry.details.registrantname

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class EditRegistrantNameUiFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext
    ): Ui<*>? =
        when (screen) {
            EditRegistrantNameScreen -> EditRegistrantNameContent()
            else -> null
        }

}
