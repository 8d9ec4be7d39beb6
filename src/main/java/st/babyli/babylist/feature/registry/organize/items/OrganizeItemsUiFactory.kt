/*
 * Tells Circuit to render an OrganizeItemsScreen with OrganizeItemsUi; it returns null for every
 * other screen.
 */
package st.babyli.babylist.feature.registry.organize.items

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class OrganizeItemsUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        // A new Ui instance is made on each call.
        return when (screen) {
            is OrganizeItemsScreen -> OrganizeItemsUi()
            else -> null
        }
    }

}
