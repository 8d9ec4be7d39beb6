/*
 * Creates a new HelloBabyBoxUi on each request for HelloBabyBoxScreen and returns null for every
 * other screen.
 */
package st.babyli.babylist.feature.hbb

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

public class HelloBabyBoxUiFactory : Ui.Factory {
  override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
    return if (screen == HelloBabyBoxScreen) {
      HelloBabyBoxUi()
    } else {
      null
    }
  }
}
