/*
 * Circuit Ui factory that returns a new AddGuestContent for AddGuestScreen and null for any other
 * screen, leaving it to other factories.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.addguest

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import javax.inject.Inject

class AddGuestUiFactory @Inject constructor() : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext
    ): Ui<*>? {
        return when (screen) {
            is AddGuestScreen -> AddGuestContent()
            else -> null
        }
    }
}
