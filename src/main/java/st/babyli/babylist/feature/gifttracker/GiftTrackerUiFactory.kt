/*
 * Gives the gift tracker content for the gift tracker screen. Any other screen returns null, so
 * this factory does not handle it.
 */
package st.babyli.babylist.feature.gifttracker

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class GiftTrackerUiFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext,
    ): Ui<*>? = when (screen) {
        GiftTrackerScreen -> GiftTrackerContent()
        else -> null
    }
}
