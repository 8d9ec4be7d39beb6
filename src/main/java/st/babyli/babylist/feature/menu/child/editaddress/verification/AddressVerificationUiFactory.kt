/*
 * Maps AddressVerificationScreen to a new AddressVerificationContent and returns null for any
 * other screen, so other factories can supply its UI.
 */
package st.babyli.babylist.feature.menu.child.editaddress.verification

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class AddressVerificationUiFactory : Ui.Factory {
    override fun create(screen: Screen, circuitContext: CircuitContext): Ui<*>? = when (screen) {
        is AddressVerificationScreen -> AddressVerificationContent()
        else -> null
    }
}
