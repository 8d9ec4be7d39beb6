package st.babyli.babylist.feature.registry.wishlist.menu

import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

class PresenterFactory(val factory: WishlistEditNameAndBirthdayPresenter.Factory) :
  Presenter.Factory {
  override fun create(
    screen: Screen,
    navigator: Navigator,
    context: CircuitContext
  ): Presenter<*>? {
    // Null means this factory does not handle the screen.
    return when (screen) {
      is WishlistEditNameAndBirthdayScreen -> factory.create(navigator, screen)
      else -> null
    }
  }
}
