/*
 * Maps CopyToListChooseCategoryScreen to a new CopyToListChooseCategoryContent and returns null
 * for every other screen, leaving those to other factories.
 */
package st.babyli.babylist.feature.registry.regitemdetails.copytolist

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class CopyToListUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        return when (screen) {
            is CopyToListChooseCategoryScreen -> CopyToListChooseCategoryContent()
            else -> null
        }
    }
}
