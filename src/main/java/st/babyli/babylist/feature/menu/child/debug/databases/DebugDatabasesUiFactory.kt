/*
 * Gives Circuit the content for DebugDatabasesScreen and returns null for every other screen,
 * matching the presenter factory.
 */
package st.babyli.babylist.feature.menu.child.debug.databases

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class DebugDatabasesUiFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        circuitContext: CircuitContext,
    ) = when (screen) {
        is DebugDatabasesScreen -> DebugDatabasesContent()
        else -> null
    }
}
