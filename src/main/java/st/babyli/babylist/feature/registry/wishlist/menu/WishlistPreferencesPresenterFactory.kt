/*
 * Circuit presenter factory for WishlistPreferencesScreen only. For that screen it builds the
 * presenter from the injected factory with the navigator and screen; for any other screen it
 * returns null so other factories can answer.
 */
package st.babyli.babylist.feature.registry.wishlist.menu

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class WishlistPreferencesPresenterFactory(
  private val factory: WishlistPreferencesPresenter.Factory
) : Presenter.Factory {
  override fun create(
    screen: Screen,
    navigator: Navigator,
    context: CircuitContext
  ): Presenter<*>? {
    return when(screen) {
      is WishlistPreferencesScreen -> factory.create(navigator, screen)
      else -> null
    }
  }
}
