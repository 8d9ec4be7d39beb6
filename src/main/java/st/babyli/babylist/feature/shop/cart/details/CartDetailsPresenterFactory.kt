package st.babyli.babylist.feature.shop.cart.details

import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

class CartDetailsPresenterFactory(
  private val presenterBuilder: CartDetailsPresenter.Factory,
) : Presenter.Factory {
  override fun create(
    screen: Screen,
    navigator: Navigator,
    context: CircuitContext,
  ): Presenter<*>? {
    // Only CartDetailsScreen gets a presenter here; any other screen yields null.
    return when (screen) {
      is CartDetailsScreen -> presenterBuilder.create(screen, navigator)
      else -> null
    }
  }
}
