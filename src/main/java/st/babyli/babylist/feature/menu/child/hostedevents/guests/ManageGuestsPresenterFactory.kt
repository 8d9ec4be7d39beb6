/*
 * Circuit presenter factory that makes a presenter only for a ManageGuestsScreen. It uses the
 * injected ManageGuestsPresenter.Factory, passing the navigator first and the screen second.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.guests

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class ManageGuestsPresenterFactory(
  private val factory: ManageGuestsPresenter.Factory,
) : Presenter.Factory {
  override fun create(
    screen: Screen,
    navigator: Navigator,
    context: CircuitContext,
  ): Presenter<*>? =
    if (screen is ManageGuestsScreen) {
      factory.create(navigator, screen)
    } else {
      // Null leaves every other screen to the other factories.
      null
    }
}
