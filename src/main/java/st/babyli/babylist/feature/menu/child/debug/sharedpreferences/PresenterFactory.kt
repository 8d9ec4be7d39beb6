/*
 * Lets Circuit build the presenter: a DebugSharedPreferencesScreen is handed to the injected
 * factory with its navigator, and any other screen returns null so another factory can handle it.
 */
package st.babyli.babylist.feature.menu.child.debug.sharedpreferences

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class PresenterFactory(
    private val factory: DebugSharedPreferencesPresenter.PresenterFactory,
) : Presenter.Factory {

    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? = when (screen) {
        is DebugSharedPreferencesScreen -> factory.create(navigator = navigator, screen = screen)
        else -> null
    }

}
