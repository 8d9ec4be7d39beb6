/*
 * Lets Circuit build an EmailHostPresenter for an EmailHostScreen through the assisted factory,
 * passing the screen and navigator. Any other screen gives null, and the context is not used.
 */
package st.babyli.babylist.feature.menu.child.shower.emailhost

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class EmailHostPresenterFactory(
    private val factory: EmailHostPresenter.EmailHostPresenterAssistedFactory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ) = when (screen) {
        is EmailHostScreen -> factory.create(screen, navigator)
        else -> null
    }
}
