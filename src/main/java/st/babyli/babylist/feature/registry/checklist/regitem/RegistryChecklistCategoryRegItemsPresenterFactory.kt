package st.babyli.babylist.feature.registry.checklist.regitem

import javax.inject.Inject
import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

class RegistryChecklistCategoryRegItemsPresenterFactory @Inject constructor(
    private val factory: RegistryChecklistCategoryRegItemsPresenter.Factory,
) : Presenter.Factory {
  /**
   * Builds the presenter only for this feature's screen. Any other screen type gets null.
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
