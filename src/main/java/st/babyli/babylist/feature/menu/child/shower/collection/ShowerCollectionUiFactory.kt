/*
 * Registers the UI for ShowerCollectionScreen with Circuit, rendering state through
 * ShowerCollectionUi and declining other screens.
 */
package st.babyli.babylist.feature.menu.child.shower.collection

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.ui.ui

/**
 * Uses the [ShowerCollectionUi] composable when a [ShowerCollectionScreen] is requested.
 */
internal class ShowerCollectionUiFactory : Ui.Factory {
  /**
   * The ui helper types the state as ShowerCollectionState, and the arguments are swapped so the
   * modifier comes first.
   */
  override fun create(screen: Screen, context: CircuitContext): Ui<*>? = when (screen) {
    is ShowerCollectionScreen -> ui<ShowerCollectionScreen.ShowerCollectionState> { state, modifier ->
      ShowerCollectionUi(modifier, state)
    }
    else -> null
  }
}
