/*
 * Lets Circuit find a Ui for a screen: HealthValidatorScreen gets the content Ui built in
 * HealthValidatorContentUi.
 */
package st.babyli.babylist.feature.healthValidator

import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen

/**
 * An [Ui.Factory] that only creates [Ui] for the [HealthValidatorScreen].
 */
class HealthValidatorPresenterFactory : Ui.Factory {
  override fun create(
    screen: Screen,
    context: CircuitContext,
  ): Ui<*>? {
    // A fresh Ui instance is built on every create call for a matching screen.
    return when (screen) {
      is HealthValidatorScreen -> {
        HealthValidatorContentUi()
      }
      else -> {
        // Returning null lets Circuit try the next registered Ui.Factory for any other screen
        // type.
        return null
      }
    }
  }
}
