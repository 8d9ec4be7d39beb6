/*
 * Gives Circuit a new RegistryChecklistCategoryRegItemsUi for
 * RegistryChecklistCategoryRegItemsScreen and null for any other screen, which leaves those to
 * other factories.
 */
package st.babyli.babylist.feature.registry.checklist.regitem

import javax.inject.Inject
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class RegistryChecklistCategoryRegItemsUiFactory @Inject constructor() : Ui.Factory {
  override fun create(
      screen: Screen,
      context: CircuitContext,
  ): Ui<*>? = when (screen) {
    is RegistryChecklistCategoryRegItemsScreen -> RegistryChecklistCategoryRegItemsUi()
    else -> null
  }
}
