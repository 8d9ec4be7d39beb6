/*
 * Creates the cart details presenter for Circuit by passing the screen and navigator to the
 * injected builder; any other screen yields null so another factory can claim it.
 */
package st.babyli.babylist.feature.shop.cart.details

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class CartDetailsPresenterFactory(
  private val presenterBuilder: CartDetailsPresenter.Factory,
) : Presenter.Factory {
  override fun create(
    screen: Screen,
    navigator: Navigator,
    context: CircuitContext,
  ): Presenter<*>? {
    return when (screen) {
      is CartDetailsScreen -> presenterBuilder.create(screen, navigator)
      else -> null
    }
  }
}
