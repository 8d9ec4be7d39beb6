/*
 * Maps OrganizeCategoryScreen to a presenter built by the injected factory with the current
 * navigator; any other screen gets null, leaving it to other factories.
 */
package st.babyli.babylist.feature.registry.organize.category

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class PresenterFactory(
    private val factory: OrganizeCategoryPresenter.Factory
) : Presenter.Factory {
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? {
        return when (screen) {
            OrganizeCategoryScreen -> factory.create(navigator)
            else -> null
        }
    }
}
