/*
 * Maps a WishlistEditNameAndBirthdayScreen to a small Ui that draws the state its presenter
 * produced, and returns null for any other screen. The Ui keeps no state of its own and passes the
 * modifier and state through.
 */
package st.babyli.babylist.feature.registry.wishlist.menu

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import st.babyli.babylist.feature.registry.wishlist.menu.WishlistEditNameAndBirthdayScreen.State
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class UiFactory : Ui.Factory {
  override fun create(screen: Screen, context: CircuitContext): com.slack.circuit.runtime.ui.Ui<*>? = when (screen) {
    is WishlistEditNameAndBirthdayScreen -> Ui()
    else -> null
  }

  /**
   * Circuit calls Content with each new State, and each call recomposes the whole edit form.
   */
  class Ui : com.slack.circuit.runtime.ui.Ui<State> {
    @Composable
    override fun Content(state: State, modifier: Modifier) {
      WishlistEditNameAndBirthdayUi(modifier, state)
    }
  }
}
