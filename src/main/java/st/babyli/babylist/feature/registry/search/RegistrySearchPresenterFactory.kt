/*
 * Lets Circuit build the search presenter: only the RegistrySearchScreen object gets one, made by
 * the injected factory with the caller's navigator, and every other screen gets null.
 */
package st.babyli.babylist.feature.registry.search

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class RegistrySearchPresenterFactory(
  private val factory: RegistrySearchPresenter.PresenterFactory,
) : Presenter.Factory {
  override fun create(
    screen: Screen,
    navigator: Navigator,
    context: CircuitContext,
  ): Presenter<*>? {
    return when (screen) {
      RegistrySearchScreen -> factory.create(navigator)
      else -> null
    }
  }
}
