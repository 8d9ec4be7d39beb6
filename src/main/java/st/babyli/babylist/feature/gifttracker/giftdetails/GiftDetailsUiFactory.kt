/*
 * Supplies a new GiftDetailsUi for each GiftDetailsScreen Circuit asks about, and null for every
 * other screen type.
 */
package st.babyli.babylist.feature.gifttracker.giftdetails

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class GiftDetailsUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? = when (screen) {
        is GiftDetailsScreen -> GiftDetailsUi()
        else -> null
    }
}
