/*
 * Builds the Circuit presenter for PersonalizeRegistryScreen from the injected factory, passing
 * the navigator and the screen itself.
 */
package st.babyli.babylist.feature.onboarding.personalizeregistry

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class PersonalizeRegistryPresenterFactory(
  private val presenterFactory: PersonalizeRegistryPresenter.Factory,
) : Presenter.Factory {
  /**
   * Returning null for other screens lets Circuit fall through to other registered presenter
   * factories.
   */
  override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? =
    when (screen) {
      is PersonalizeRegistryScreen -> presenterFactory.create(navigator, screen)
      else -> null
    }
}
