/*
 * A Circuit presenter factory that passes registry-setup screens and the navigator to the wrapped
 * factory and declines every other screen.
 */
package unnamed

import st.babyli.babylist.feature.registry.setup.RegistrySetupScreen
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator

public class RegistrySetupPresenterFactory(
  val factory: RegistrySetupFactory,
) : Presenter.Factory {

  override fun create(
    screen: Screen,
    navigator: Navigator,
    circuitContext: CircuitContext,
  ): Presenter<*>? {
    // Returning null lets Circuit try the next registered factory for this screen.
    if (screen !is RegistrySetupScreen) return null
    return factory.createPresenter(navigator, screen)
  }
}
