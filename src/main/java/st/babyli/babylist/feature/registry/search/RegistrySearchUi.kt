/*
 * Hands the presenter's state and Circuit's modifier to the RegistrySearchUi composable function.
 */
package st.babyli.babylist.feature.registry.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import st.babyli.babylist.feature.registry.search.RegistrySearchScreen.RegistrySearchState
import com.slack.circuit.runtime.ui.Ui

/** Displays registry items based on the entered search query */
class RegistrySearchUi : Ui<RegistrySearchState> {
  @Suppress("ModifierMissing")
  @Composable
  override fun Content(state: RegistrySearchState, modifier: Modifier) {
    // This calls the same-named top-level composable, not this class, with the modifier first.
    RegistrySearchUi(modifier, state)
  }
}
