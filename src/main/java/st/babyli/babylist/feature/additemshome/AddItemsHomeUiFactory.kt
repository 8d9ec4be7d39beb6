/*
 * Gives Circuit an AddItemsHomeUi for each AddItemsHomeScreen and returns null for other screens,
 * leaving them to other factories.
 */
package st.babyli.babylist.feature.additemshome

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

internal class AddItemsHomeUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        return when (screen) {
            is AddItemsHomeScreen -> AddItemsHomeUi()
            else -> null
        }
    }
}
