/*
 * Gives Circuit a SeeAllNoticesContentUi for a SeeAllNoticesScreen and returns null for any other
 * screen, so other factories can handle that screen.
 */
package st.babyli.babylist.feature.notices

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

internal class SeeAllNoticesUiFactory : Ui.Factory {
  override fun create(
    screen: Screen,
    context: CircuitContext,
  ): Ui<*>? {
    return if (screen is SeeAllNoticesScreen) {
      SeeAllNoticesContentUi()
    } else {
      null
    }
  }
}
