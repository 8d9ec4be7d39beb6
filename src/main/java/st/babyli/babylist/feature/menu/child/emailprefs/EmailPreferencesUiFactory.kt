/*
 * Maps the email preferences screen to its content Ui for Circuit, while any other screen gets
 * null and is left to other factories.
 */
package st.babyli.babylist.feature.menu.child.emailprefs

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class EmailPreferencesUiFactory: Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext
    ): Ui<*>? {
        return when (screen) {
            EmailPreferencesScreen -> {
               EmailPreferencesContent()
            }
            else -> {
                null
            }
        }
    }
}
