/*
 * Circuit presenter factory that claims any AppearanceScreen instance and passes the navigator and
 * the smart-cast screen to the injected factory. Other screens get null.
 */
package st.babyli.babylist.feature.menu.child.appearance

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class AppearancePresenterFactory(private val presenterFactory: AppearancePresenter.Factory) :
    Presenter.Factory {

    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        // This is a type check rather than an equality check, because AppearanceScreen is a data
        // class whose instances differ by event location.
        val presenter = if (screen is AppearanceScreen) {
            presenterFactory.create(navigator, screen)
        } else {
            null
        }
        return presenter
    }
}
