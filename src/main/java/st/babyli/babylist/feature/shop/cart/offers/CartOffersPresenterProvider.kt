/*
 * Hands Circuit a CartOffersPresenter for CartOffersScreen, built through the injected factory
 * with the given navigator. Every other screen gets null, so other factories can answer.
 */
package st.babyli.babylist.feature.shop.cart.offers

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

public class CartOffersPresenterProvider(private val factory: CartOffersPresenter.PresenterFactory) :
  Presenter.Factory {
  public override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? {
    return if (screen == CartOffersScreen) {
      factory.create(navigator)
    } else {
      null
    }
  }
}
