/*
 * Builds the clothing size presenter for Circuit through the assisted factory, passing it the
 * navigator and screen.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class ClothingSizePresenterProvider(
    private val presenterFactory: ClothingSizePresenter.ClothingSizePresenterFactory
): Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? =
        when (screen) {
            is ClothingSizeScreen -> {
                presenterFactory.create(navigator, screen)
            }
            else -> {
                // Null tells Circuit that this factory does not handle the screen, so another
                // registered factory can be tried.
                null
            }
        }
}
