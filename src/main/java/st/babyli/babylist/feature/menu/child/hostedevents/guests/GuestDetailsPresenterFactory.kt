package st.babyli.babylist.feature.menu.child.hostedevents.guests

import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

class GuestDetailsPresenterFactory(
  private val factory: GuestDetailsPresenter.PresenterFactory,
) : Presenter.Factory {
  /**
   * Returns null for any screen other than GuestDetailsScreen, so another factory can handle it.
   */
  override fun create(
    screen: Screen,
    navigator: Navigator,
    context: CircuitContext,
  ): Presenter<*>? =
    if (screen is GuestDetailsScreen) {
      factory.create(screen, navigator)
    } else {
      null
    }
}
