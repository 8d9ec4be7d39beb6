/*
 * Maps AddressNotFoundScreen to a new AddressNotFoundContent and returns null for any other
 * screen, leaving it to other factories.
 */
package st.babyli.babylist.feature.menu.child.editaddress.addressnotfound

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class AddressNotFoundUiFactory : Ui.Factory {
    override fun create(screen: Screen, circuitContext: CircuitContext): Ui<*>? = when (screen) {
        is AddressNotFoundScreen -> AddressNotFoundContent()
        else -> null
    }
}
