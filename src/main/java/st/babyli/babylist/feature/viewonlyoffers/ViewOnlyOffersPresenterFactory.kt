/*
 * Connects Circuit's presenter lookup to ViewOnlyOffersPresenter.Factory. Any other screen gets
 * null, so Circuit can ask its other factories, and the CircuitContext is not used.
 */
package st.babyli.babylist.feature.viewonlyoffers

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class ViewOnlyOffersPresenterFactory(
    private val factory: ViewOnlyOffersPresenter.Factory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? =
        when (screen) {
            is ViewOnlyOffersScreen -> factory.create(navigator, screen)
            else -> null
        }
}
