/*
 * Maps screens to presenters for Circuit. A DateTimePickerScreen gets a presenter built by the
 * injected factory, and any other screen yields null so other factories can handle it.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.createedit.datetimepicker

import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitContext

class PresenterFactory(
  private val factory: DateTimePickerPresenter.Factory,
) : Presenter.Factory {
  override fun create(
    screen: Screen,
    navigator: Navigator,
    context: CircuitContext,
  ): Presenter<*>? =
    when (screen) {
      is DateTimePickerScreen -> factory.create(navigator, screen)
      else -> null
    }
}
