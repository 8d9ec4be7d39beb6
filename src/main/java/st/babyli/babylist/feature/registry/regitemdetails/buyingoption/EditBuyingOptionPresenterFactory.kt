/*
 * Builds the presenter for the edit buying option screen in a Circuit setup, handing the screen
 * and navigator to the injected presenter factory.
 */
package st.babyli.babylist.feature.registry.regitemdetails.buyingoption

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class EditBuyingOptionPresenterFactory(
    private val presenterFactory: EditBuyingOptionPresenter.Factory,
) : Presenter.Factory {

    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? {
        // Returning null for any other screen lets Circuit try its other presenter factories.
        return when (screen) {
            is EditBuyingOptionScreen -> presenterFactory.create(screen, navigator)
            else -> null
        }
    }
}
