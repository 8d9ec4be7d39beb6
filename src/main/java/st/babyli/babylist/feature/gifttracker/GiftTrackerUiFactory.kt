package st.babyli.babylist.feature.gifttracker

import unnamed.CircuitContext
import unnamed.Screen
import com.slack.circuit.runtime.ui.Ui

class GiftTrackerUiFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext,
    ): Ui<*>? = when (screen) {
        // Only GiftTrackerScreen gets a UI here; any other screen yields null.
        GiftTrackerScreen -> GiftTrackerContent()
        else -> null
    }
}
