/*
 * Hooks the gift tracker into Circuit: only GiftTrackerScreen gets a presenter, built with the
 * given navigator, and any other screen yields null so other factories can handle it.
 */
package st.babyli.babylist.feature.gifttracker

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class GiftTrackerPresenterProvider(
    private val factory: GiftTrackerPresenter.Factory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? {
        return when (screen) {
            GiftTrackerScreen -> factory.create(navigator)
            else -> null
        }
    }
}
