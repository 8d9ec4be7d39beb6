package st.babyli.babylist.feature.registry.checklist.category

import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.CircuitContext
import unnamed.Screen

class PresenterFactory(
  private val factory: RegistryChecklistCategoryPresenter.Factory
) : Presenter.Factory {
  override fun create(
    screen: Screen,
    navigator: Navigator,
    context: CircuitContext
  ): Presenter<*>? {
    // Returns null for any screen other than RegistryChecklistCategoryScreen.
    return when (screen) {
      is RegistryChecklistCategoryScreen -> factory.create(navigator = navigator, screen = screen)
      else -> null
    }
  }

}
