/*
 * Supplies the Circuit UI for DateTimePickerScreen, which renders its State through
 * DateTimePickerUi with the given modifier. It returns null for other screens so other factories
 * can take them.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.createedit.datetimepicker

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.ui.ui

class UiFactory : Ui.Factory {
  override fun create(
    screen: Screen,
    context: CircuitContext,
  ): Ui<*>? =
    when (screen) {
      is DateTimePickerScreen ->
        ui<DateTimePickerScreen.State> { state, modifier -> DateTimePickerUi(modifier, state) }
      else -> null
    }
}
