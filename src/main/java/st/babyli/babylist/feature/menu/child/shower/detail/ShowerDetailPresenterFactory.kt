/*
 * Gives Circuit a ShowerDetailPresenter for any ShowerDetailScreen, and null for every other
 * screen. The assisted factory receives the screen first, then the navigator.
 */
package st.babyli.babylist.feature.menu.child.shower.detail

import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen

class ShowerDetailPresenterFactory(
    private val factory: ShowerDetailPresenter.Factory,
) : Presenter.Factory {
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? = when (screen) {
        is ShowerDetailScreen -> factory.create(screen, navigator)
        else -> null
    }
}
