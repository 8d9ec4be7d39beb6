/*
 * Circuit Ui factory that returns a new RegistryCoverImageUi for RegistryCoverImageScreen and null
 * for any other screen.
 */
package st.babyli.babylist.feature.registry.details.coverimage

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class RegistryCoverImageUiFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext,
    ) = when (screen) {
        is RegistryCoverImageScreen -> RegistryCoverImageUi()
        else -> null
    }
}
