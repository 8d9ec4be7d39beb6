/*
 * Creates a fresh DebugContactsImportUi for DebugContactsImportScreen and returns null for any
 * other screen, so Circuit falls through to other factories.
 */
package st.babyli.babylist.feature.menu.child.debug.contactsimport

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class DebugContactsImportUiFactory : Ui.Factory {

    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        return when (screen) {
            DebugContactsImportScreen -> DebugContactsImportUi()
            else -> null
        }
    }
}
