/*
 * Lets Circuit build presenters. create passes an AddBuyingOptionScreen, with the navigator, to
 * the injected assisted factory. It returns null for any other screen, so other registered
 * factories can claim it. The context argument is not used.
 */
package st.babyli.babylist.feature.registry.regitemdetails.buyingoption

import javax.inject.Inject
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class AddBuyingOptionPresenterFactory @Inject constructor(
    private val factory: AddBuyingOptionPresenter.Factory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? {
        return when {
            screen is AddBuyingOptionScreen -> factory.create(screen, navigator)
            else -> null
        }
    }
}
