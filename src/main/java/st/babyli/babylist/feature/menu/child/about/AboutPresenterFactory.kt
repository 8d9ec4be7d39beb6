/*
 * Circuit presenter factory that answers only for AboutScreen and builds the presenter through the
 * injected factory with the current navigator. Any other screen gets null, so Circuit can move on
 * to other factories.
 */
package st.babyli.babylist.feature.menu.child.about

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class AboutPresenterFactory(
    private val presenterFactory: AboutPresenter.Factory
) : Presenter.Factory {

    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        // Plain equality is enough here because AboutScreen is a single data object.
        val presenter = if (screen == AboutScreen) {
            presenterFactory.create(navigator)
        } else {
            null
        }
        return presenter
    }
}
