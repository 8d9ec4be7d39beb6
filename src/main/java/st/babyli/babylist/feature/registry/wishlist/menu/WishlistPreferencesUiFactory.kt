/*
 * Circuit UI factory for WishlistPreferencesScreen. Each request for that screen gets a new
 * PreferencesUi, which draws WishlistPreferencesUi from the presenter's state and the given
 * modifier. Any other screen gets null, which leaves it to other factories.
 */
package st.babyli.babylist.feature.registry.wishlist.menu

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class WishlistPreferencesUiFactory : Ui.Factory {
  override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
    return when(screen) {
      is WishlistPreferencesScreen -> PreferencesUi()
      else -> null
    }
  }

  class PreferencesUi : Ui<WishlistPreferencesScreen.State> {
    @Composable
    override fun Content(state: WishlistPreferencesScreen.State, modifier: Modifier) {
      WishlistPreferencesUi(modifier, state)
    }
  }
}
