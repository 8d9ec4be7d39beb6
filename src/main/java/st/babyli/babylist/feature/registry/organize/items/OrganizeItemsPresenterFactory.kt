/*
 * Hands Circuit an OrganizeItemsPresenter for an OrganizeItemsScreen through the injected factory,
 * and returns null for any other screen so that Circuit can ask its other factories.
 */
package st.babyli.babylist.feature.registry.organize.items

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class OrganizeItemsPresenterFactory(
    private val factory: OrganizeItemsPresenter.Factory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        return when (screen) {
            is OrganizeItemsScreen -> factory.create(navigator, screen)
            else -> null
        }
    }
}
