/*
 * Adapts the presenter's own factory to Circuit's Presenter.Factory, creating presenters only for
 * RegItemDetailsScreen.
 */
package st.babyli.babylist.feature.registry.regitemdetails

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

internal class RegItemDetailsPresenterFactory(
    private val delegate: RegItemDetailsPresenter.PresenterFactory
) : Presenter.Factory {
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? {
        return when (screen) {
            is RegItemDetailsScreen -> delegate.create(screen, navigator)
            else -> null
        }
    }
}
