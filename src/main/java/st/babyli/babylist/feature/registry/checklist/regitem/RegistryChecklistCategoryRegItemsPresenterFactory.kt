/*
 * Hands Circuit the category items presenter for RegistryChecklistCategoryRegItemsScreen, built
 * through the assisted factory with that screen and navigator.
 */
package st.babyli.babylist.feature.registry.checklist.regitem

import javax.inject.Inject
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class RegistryChecklistCategoryRegItemsPresenterFactory @Inject constructor(
    private val factory: RegistryChecklistCategoryRegItemsPresenter.Factory,
) : Presenter.Factory {
  /**
   * Any other screen gets null, so Circuit can ask its other presenter factories; the context is
   * not used.
   */
  override fun create(
      screen: Screen,
      navigator: Navigator,
      context: CircuitContext,
  ): Presenter<*>? = when (screen) {
    is RegistryChecklistCategoryRegItemsScreen -> factory.create(
        navigator = navigator,
        screen = screen,
    )

    else -> null
  }
}
