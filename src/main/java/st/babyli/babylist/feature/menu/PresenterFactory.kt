package st.babyli.babylist.feature.menu

import unnamed.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

/**
 * Builds only MenuPresenter. It returns null for every other screen so another factory can supply
 * the presenter.
 */
class PresenterFactory(val factory: MenuPresenter.Factory) : Presenter.Factory {
    override fun create(
        screen: Screen,
        circuit: Navigator,
        context: CircuitContext
    ): Presenter<*>? = when (screen) {
        is MenuScreen -> factory.create(circuit, screen)
        else -> null
    }
}
