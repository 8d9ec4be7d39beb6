/*
 * Lets Circuit build a ShopCatalogPresenter for a ShopCatalogScreen by passing the navigator and
 * screen to the assisted factory; for any other screen it returns null, which leaves that screen
 * to other factories.
 */
package st.babyli.babylist.feature.shop.category

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class ShopCatalogPresenterFactory(
    private val factory: ShopCatalogPresenter.Factory
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? = when (screen) {
        is ShopCatalogScreen -> factory.create(navigator = navigator, screen = screen)
        else -> null
    }
}
