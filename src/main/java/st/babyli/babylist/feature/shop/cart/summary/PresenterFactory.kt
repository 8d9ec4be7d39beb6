/*
 * Supplies CartSummaryPresenter to Circuit: for CartSummaryScreen, create builds one from the
 * injected factory with the given navigator, and for any other screen it returns null so Circuit
 * can consult other factories.
 */
package st.babyli.babylist.feature.shop.cart.summary

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import javax.inject.Inject

class PresenterFactory @Inject constructor(
    private val factory: CartSummaryPresenter.Factory) : Presenter.Factory {
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? {
        return if (screen == CartSummaryScreen) {
            factory.create(navigator)
        } else {
            null
        }
    }
}
