/*
 * Tells Circuit which Ui renders SelectHolidayScreen: a new SelectHolidayContent for that screen,
 * and null for any other so other factories can answer.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

internal class SelectHolidayUiFactory: Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        return when (screen) {
            is SelectHolidayScreen -> SelectHolidayContent()
            else -> null
        }
    }
}
