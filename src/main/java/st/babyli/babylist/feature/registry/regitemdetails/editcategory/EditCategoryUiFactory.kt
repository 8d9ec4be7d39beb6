/*
 * Gives Circuit an EditCategoryUi for an EditCategoryScreen and null for any other screen, so
 * other factories can handle those.
 */
package st.babyli.babylist.feature.registry.regitemdetails.editcategory

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class EditCategoryUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        return when (screen) {
            is EditCategoryScreen -> EditCategoryUi()
            else -> null
        }
    }
}
