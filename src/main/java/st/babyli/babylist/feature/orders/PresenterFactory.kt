/*
 * Gives Circuit an OrdersPresenter for OrdersScreen by passing the navigator to the assisted
 * factory. For every other screen it returns null, so other contributed factories can answer.
 */
package st.babyli.babylist.feature.orders

import com.squareup.anvil.annotations.ContributesMultibinding
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import unnamed.UserScope

@ContributesMultibinding(UserScope::class)
internal class PresenterFactory(
    private val presenterFactory: OrdersPresenter.Factory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        return when (screen) {
            OrdersScreen -> presenterFactory.create(navigator)
            else -> null
        }
    }
}
