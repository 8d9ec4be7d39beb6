package st.babyli.babylist.feature.menu.child.hostedevents.guests

import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

class ManageGuestsPresenterFactory(
  private val factory: ManageGuestsPresenter.Factory,
) : Presenter.Factory {
  /**
   * Returns null for any screen other than ManageGuestsScreen, so another factory can handle it.
   */
  override fun create(
    screen: Screen,
    navigator: Navigator,
    context: CircuitContext,
  ): Presenter<*>? =
    if (screen is ManageGuestsScreen) {
      // Navigator comes first here, unlike the guest details factory.
      factory.create(navigator, screen)
    } else {
      null
    }
}
