/*
 * Supplies the Circuit Ui for the health validator screen; it hands each emitted ui state and
 * modifier straight to HealthValidatorUi.
 */
package st.babyli.babylist.feature.healthValidator

import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.ui.ui

fun HealthValidatorContentUi(): Ui<HealthValidatorScreen.HealthValidatorUiState> =
  ui<HealthValidatorScreen.HealthValidatorUiState> { state, modifier ->
    HealthValidatorUi(modifier, state)
  }
