package st.babyli.babylist.feature.onboarding.personalizeregistry

import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

class PersonalizeRegistryPresenterFactory(
  private val presenterFactory: PersonalizeRegistryPresenter.Factory,
) : Presenter.Factory {
  /**
   * Returns null for any screen other than PersonalizeRegistryScreen, so this factory only answers
   * for that screen.
   */
  override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? =
    when (screen) {
      is PersonalizeRegistryScreen -> presenterFactory.create(navigator, screen)
      else -> null
    }
}
