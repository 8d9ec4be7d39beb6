/*
 * A Circuit Ui factory that returns a new RegistryDiscountExplainerContent for a
 * RegistryDiscountExplainerScreen and null for any other screen, which tells Circuit that this
 * factory does not handle it.
 */
package st.babyli.babylist.feature.registrydiscountexplainer

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class RegistryDiscountExplainerPresenterFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        return when (screen) {
            is RegistryDiscountExplainerScreen -> RegistryDiscountExplainerContent()
            else -> null
        }
    }
}
