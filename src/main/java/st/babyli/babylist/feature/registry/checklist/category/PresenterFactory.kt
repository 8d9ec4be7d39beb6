/*
 * Maps a Circuit screen to its presenter: a RegistryChecklistCategoryScreen gets a presenter from
 * the injected factory.
 */
package st.babyli.babylist.feature.registry.checklist.category

import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen

class PresenterFactory(
  private val factory: RegistryChecklistCategoryPresenter.Factory
) : Presenter.Factory {
  override fun create(
    screen: Screen,
    navigator: Navigator,
    context: CircuitContext
  ): Presenter<*>? {
    // Any other screen returns null, so Circuit can try other factories.
    return when (screen) {
      is RegistryChecklistCategoryScreen -> factory.create(navigator = navigator, screen = screen)
      else -> null
    }
  }

}
