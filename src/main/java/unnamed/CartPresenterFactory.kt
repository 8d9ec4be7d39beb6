package unnamed

import st.babyli.babylist.feature.shop.cart.CartPresenter
import com.slack.circuit.runtime.Navigator

/** Builds the cart screen's presenter for the navigator of the screen it runs on. */
fun interface CartPresenterFactory {
    fun create(navigator: Navigator): CartPresenter
}
