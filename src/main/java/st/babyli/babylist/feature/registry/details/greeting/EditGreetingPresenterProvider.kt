/*
 * Builds EditGreetingPresenter through the injected factory with the caller's navigator, but only
 * for EditGreetingScreen. Any other screen gets null, which tells Circuit this factory does not
 * handle it.
 */
package st.babyli.babylist.feature.registry.details.greeting

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class EditGreetingPresenterProvider(
    private val presenterFactory: EditGreetingPresenter.PresenterFactory
) : Presenter.Factory {

    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        return when (screen) {
            EditGreetingScreen -> presenterFactory.create(navigator)
            else -> null
        }
    }
}
