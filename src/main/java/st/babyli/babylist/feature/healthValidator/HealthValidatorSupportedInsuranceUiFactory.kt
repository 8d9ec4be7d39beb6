/*
 * Circuit UI factory that returns a new HealthValidatorSupportedInsuranceUi for
 * HealthValidatorSupportedInsuranceScreen and null for any other screen; the returned Ui renders
 * state by delegating to supportedInsuranceUi.
 */
package st.babyli.babylist.feature.healthValidator

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import st.babyli.babylist.feature.healthValidator.HealthValidatorSupportedInsuranceScreen.State as SupportedInsuranceState
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class HealthValidatorSupportedInsuranceUiFactory : Ui.Factory {
    override fun create(
        screen: Screen,
        context: CircuitContext
    ): Ui<*>? {
        return when (screen) {
            is HealthValidatorSupportedInsuranceScreen -> {
                HealthValidatorSupportedInsuranceUi()
            }

            else -> null
        }
    }

    /**
     * Holds no state of its own; every create call for a matching screen builds a fresh instance.
     */
    class HealthValidatorSupportedInsuranceUi : Ui<SupportedInsuranceState> {
        @Composable
        override fun Content(
            state: SupportedInsuranceState,
            modifier: Modifier
        ) {
            // State and modifier are passed through unchanged.
            supportedInsuranceUi(state, modifier)
        }
    }
}
