/*
 * Supplies Circuit with a presenter for RegistryFilterScreen: create checks the screen type and
 * builds a RegistryFilterPresenter through the injected assisted factory, passing along only the
 * navigator.
 */
package st.babyli.babylist.feature.registry.filter

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class RegistryFilterPresenterFactory(
    private val presenterFactory: RegistryFilterPresenter.Factory,
) : Presenter.Factory {
  override fun create(
      screen: Screen,
      navigator: Navigator,
      context: CircuitContext,
  ): Presenter<*>? {
    // Returning null for other screens lets Circuit move on to its other presenter factories.
    return when (screen) {
      is RegistryFilterScreen -> presenterFactory.createPresenter(navigator)
      else -> null
    }
  }
}
