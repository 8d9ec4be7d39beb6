package unnamed

import st.babyli.babylist.feature.registry.setup.RegistrySetupScreen

public class RegistrySetupPresenterFactory(
  val factory: RegistrySetupFactory,
) : ntc.a {

  override fun a(
    screen: qre,
    navigator: lib,
    circuitContext: f13,
  ): ntc<*>? {
    // Checks run before the type test, so they apply to every screen.
    CircuitChecks.check(screen, navigator, circuitContext)
    // Any other screen yields null.
    if (screen !is RegistrySetupScreen) return null
    return factory.createPresenter(navigator, screen)
  }
}
