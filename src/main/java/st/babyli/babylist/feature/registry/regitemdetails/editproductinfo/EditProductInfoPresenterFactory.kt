/*
 * Circuit Ui.Factory that returns a new EditProductInfoContent for any EditProductInfoScreen, and
 * null for every other screen so that other factories can handle it.
 */
package st.babyli.babylist.feature.registry.regitemdetails.editproductinfo

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class EditProductInfoPresenterFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        return when (screen) {
            is EditProductInfoScreen -> EditProductInfoContent()
            else -> null
        }
    }
}
