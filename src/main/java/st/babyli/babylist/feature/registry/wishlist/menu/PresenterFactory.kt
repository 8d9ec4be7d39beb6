/*
 * Maps a screen to its presenter for Circuit: a WishlistEditNameAndBirthdayScreen gets a presenter
 * built by the injected factory.
 */
package st.babyli.babylist.feature.registry.wishlist.menu

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class PresenterFactory(val factory: WishlistEditNameAndBirthdayPresenter.Factory) :
  Presenter.Factory {
  override fun create(
    screen: Screen,
    navigator: Navigator,
    context: CircuitContext
  ): Presenter<*>? {
    // Any other screen returns null, so the lookup can move on to the next factory.
    return when (screen) {
      is WishlistEditNameAndBirthdayScreen -> factory.create(navigator, screen)
      else -> null
    }
  }
}
