package unnamed

import st.babyli.babylist.feature.shop.cart.CartScreen

class CartScreenFactory(
    private val factory: CartPresenterFactory
): Presenter.PresenterFactory {
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? {
        // Null tells the caller this factory does not handle the screen.
        if (screen !is CartScreen) return null
        return factory.create(navigator)
    }
}
