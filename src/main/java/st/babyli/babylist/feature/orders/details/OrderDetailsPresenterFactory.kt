package st.babyli.babylist.feature.orders.details

import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

class OrderDetailsPresenterFactory(
    private val presenterFactory: OrderDetailsPresenter.Factory,
) : Presenter.Factory {
    /**
     * Only OrderDetailsScreen gets a presenter; any other screen yields null, and context is not
     * used.
     */
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? = when (screen) {
        is OrderDetailsScreen -> presenterFactory.create(navigator, screen)
        else -> null
    }
}
