/*
 * Circuit Ui factory that returns a new CommunicationPreferencesContent for
 * CommunicationPreferencesScreen and null for any other screen.
 */
package st.babyli.babylist.feature.communicationprefs

import javax.inject.Inject
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

internal class CommunicationUiFactory @Inject constructor() : Ui.Factory {
  override fun create(
    screen: Screen,
    context: CircuitContext,
  ): Ui<*>? {
    return when (screen) {
      is CommunicationPreferencesScreen -> CommunicationPreferencesContent()
      else -> null
    }
  }
}
