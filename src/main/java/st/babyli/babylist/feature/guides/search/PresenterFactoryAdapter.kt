/*
 * Lets Circuit build the presenter through the assisted factory. It answers only for
 * GuidesSearchScreen and returns null for any other screen, leaving those to other factories.
 */
package st.babyli.babylist.feature.guides.search

import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitContext

class PresenterFactoryAdapter(
    private val factory: GuidesSearchPresenter.PresenterFactory,
) : Presenter.Factory {
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? {
        return when (screen) {
            is GuidesSearchScreen -> factory.create(screen, navigator)
            else -> null
        }
    }
}
