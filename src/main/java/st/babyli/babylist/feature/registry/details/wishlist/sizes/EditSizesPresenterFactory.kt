/*
 * Routes Circuit presenter creation. For an EditSizesScreen it delegates to the factory contract
 * with the navigator and screen, and for any other screen it returns null.
 */
package st.babyli.babylist.feature.registry.details.wishlist.sizes

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class EditSizesPresenterFactory(
    val presenterFactory: EditSizesPresenter.EditSizesPresenterFactoryContract
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? = if (screen is EditSizesScreen) {
        presenterFactory.create(navigator, screen)
    } else null
}
