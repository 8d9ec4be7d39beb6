/*
 * Circuit presenter factory that returns a new CartLoadingPresenter only for the CartLoadingScreen
 * object and null for every other screen, which tells Circuit this factory does not handle it.
 */
package unnamed

import st.babyli.babylist.feature.shop.cart.loading.CartLoadingPresenter
import st.babyli.babylist.feature.shop.cart.loading.CartLoadingScreen
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator

class CartLoadingScreenFactory : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        return when (screen) {
            // Neither navigator nor context reaches the presenter, which is built with no
            // arguments.
            CartLoadingScreen -> CartLoadingPresenter()
            else -> null
        }
    }
}
