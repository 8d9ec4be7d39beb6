package st.babyli.babylist.feature.registry.checklist.regitem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

/**
 * Holds no state of its own. Rendering is passed entirely to the RegistryChecklistCategoryRegItemsUi composable, using the
 * presenter's state.
 */
class RegistryChecklistCategoryRegItemsUi : Ui<RegistryChecklistCategoryRegItemsScreen.State> {
  @Composable
  override fun Content(
      state: RegistryChecklistCategoryRegItemsScreen.State,
      modifier: Modifier,
  ) {
    RegistryChecklistCategoryRegItemsUi(
        modifier = modifier,
        state = state,
    )
  }
}
