/*
 * Creates a CartOffersUi only for the CartOffersScreen object and returns null for every other
 * screen, so Circuit can try other factories.
 */
package st.babyli.babylist.feature.shop.cart.offers

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class CartOffersUiFactory(
) : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext,
    ): Ui<*>? = if (screen == CartOffersScreen) CartOffersUi() else null
}
