/*
 * For an OrderDetailsScreen, builds its presenter through the injected factory with the navigator
 * and screen; any other screen returns null, which Circuit reads as not handled here.
 */
package st.babyli.babylist.feature.orders.details

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class OrderDetailsPresenterFactory(
    private val presenterFactory: OrderDetailsPresenter.Factory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? = when (screen) {
        is OrderDetailsScreen -> presenterFactory.create(navigator, screen)
        else -> null
    }
}
