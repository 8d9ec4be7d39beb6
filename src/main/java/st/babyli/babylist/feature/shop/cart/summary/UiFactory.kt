/*
 * Maps CartSummaryScreen to a new CartSummaryUi on each create call and returns null for every
 * other screen, leaving those to other Ui factories.
 */
package st.babyli.babylist.feature.shop.cart.summary

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import javax.inject.Inject

class UiFactory @Inject constructor() : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? = when (screen) {
        CartSummaryScreen -> CartSummaryUi()
        else -> null
    }
}
