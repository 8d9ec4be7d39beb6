/*
 * Creates a StandardBrowserPresenter through the assisted factory, only for StandardBrowserScreen.
 * Any other screen returns null so the Circuit runtime can ask other presenter factories.
 */
package st.babyli.babylist.feature.browser.standard

import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitContext

class StandardBrowserPresenterFactory(
    private val factory: StandardBrowserPresenter.PresenterFactory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? {
        return when (screen) {
            is StandardBrowserScreen -> factory.create(screen, navigator)
            else -> null
        }
    }
}
