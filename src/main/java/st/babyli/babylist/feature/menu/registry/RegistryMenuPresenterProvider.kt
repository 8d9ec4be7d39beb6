/*
 * Circuit presenter factory for RegistryMenuScreen only. It passes the navigator and screen to the
 * injected factory and returns null for other screens, letting other factories answer.
 */
package st.babyli.babylist.feature.menu.registry

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

@Suppress("ktlint:standard:property-naming")
class RegistryMenuPresenterProvider(private val presenterFactory: RegistryMenuPresenter.PresenterFactory) : Presenter.Factory {
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? {
        if (screen is RegistryMenuScreen) {
            return presenterFactory.create(navigator, screen)
        }
        return null
    }
}
