/*
 * Adapts Circuit's Ui interface for the unsupported-insurance screen by passing the state and
 * modifier unchanged to the HealthValidatorUnsupportedInsuranceUi composable.
 */
package st.babyli.babylist.feature.healthValidator

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui

class UnsupportedInsuranceUi :
    Ui<HealthValidatorUnsupportedInsuranceScreen.State> {
    @Composable
    override fun Content(
        state: HealthValidatorUnsupportedInsuranceScreen.State,
        modifier: Modifier,
    ) {
        HealthValidatorUnsupportedInsuranceUi(state, modifier)
    }
}
