/*
 * Circuit presenter factory that handles only CartScreen, creating its presenter from the
 * navigator; for any other screen it returns null.
 */
package unnamed

import st.babyli.babylist.feature.shop.cart.CartScreen
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator

class CartScreenFactory(
    private val factory: CartPresenterFactory
): Presenter.Factory {
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? {
        if (screen !is CartScreen) return null
        return factory.create(navigator)
    }
}
