/*
 * Circuit presenter factory that builds a guest details presenter only for a GuestDetailsScreen.
 * It hands the screen and navigator to the injected GuestDetailsPresenter.PresenterFactory.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.guests

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class GuestDetailsPresenterFactory(
  private val factory: GuestDetailsPresenter.PresenterFactory,
) : Presenter.Factory {
  override fun create(
    screen: Screen,
    navigator: Navigator,
    context: CircuitContext,
  ): Presenter<*>? =
    if (screen is GuestDetailsScreen) {
      factory.create(screen, navigator)
    } else {
      // Returning null lets Circuit try its other registered factories for any screen this one
      // does not handle.
      null
    }
}
