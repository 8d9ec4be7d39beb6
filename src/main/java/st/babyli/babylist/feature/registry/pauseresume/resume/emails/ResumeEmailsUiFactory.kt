/*
 * Maps a ResumeEmailsScreen to a Circuit Ui that renders ResumeEmailsUi with the presenter's State
 * and the given modifier. Any other screen gets null.
 */
package st.babyli.babylist.feature.registry.pauseresume.resume.emails

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.ui.ui

class ResumeEmailsUiFactory : Ui.Factory {
  override fun create(
    screen: Screen,
    context: CircuitContext,
  ): Ui<*>? =
    when (screen) {
      is ResumeEmailsScreen -> ui<ResumeEmailsScreen.State> { state, modifier ->
        ResumeEmailsUi(modifier, state)
      }
      else -> null
    }
}
