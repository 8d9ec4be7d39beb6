/*
 * Circuit presenter factory that builds the product details presenter only for
 * ProductDetailsScreen.
 */
package st.babyli.babylist.feature.shop.productdetails

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class ProductDetailsPresenterProvider(
    private val presenterFactory: ProductDetailsPresenter.PresenterFactory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? {
        // Any other screen yields null. The navigator is set after create, because
        // presenterFactory takes only the screen.
        return when (screen) {
            is ProductDetailsScreen -> presenterFactory.create(screen).also { it.navigator = navigator }
            else -> null
        }
    }
}
