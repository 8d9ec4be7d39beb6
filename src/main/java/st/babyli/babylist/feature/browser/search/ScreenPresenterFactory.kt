/*
 * Maps Circuit screens to presenters: a SearchBrowserScreen gets a SearchBrowserPresenter built by
 * the injected factory with that screen and navigator, and any other screen yields null, so
 * Circuit can try other factories.
 */
package st.babyli.babylist.feature.browser.search

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class ScreenPresenterFactory(private val presenterFactory: SearchBrowserPresenter.Factory) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? =
        when (screen) {
            is SearchBrowserScreen -> presenterFactory.create(screen, navigator)
            else -> null
        }
}
