package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator
import st.babyli.babylist.R
import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetScreen
import st.babyli.babylist.model.health.HealthInsuranceVerifierInsurance
import st.babyli.babylist.model.health.HealthInsuranceVerifierState

/** A picker's answer: what was picked, or null when the picker was closed. */
data class Picked<T>(val value: T?)

/** The health validator's state picker, a searchable sheet of [states]. */
class StatePickerOverlay(private val states: List<HealthInsuranceVerifierState>) : Overlay<Picked<HealthInsuranceVerifierState>> {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content(navigator: OverlayNavigator<Picked<HealthInsuranceVerifierState>>) {
        StatesSearchContent(states, stringResource(R.string.healthValidatorSheet_insuranceStateLabel), onBack = { navigator.finish(Picked(null)) }) {
            navigator.finish(Picked(it))
        }
    }
}

/** The insurance picker of a picked state; its add row stands for an insurance not listed (Cleared). */
class InsurancePickerOverlay(private val insurances: List<HealthInsuranceVerifierInsurance>) : Overlay<Picked<HealthValidatorSheetScreen.InsuranceEvent>> {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content(navigator: OverlayNavigator<Picked<HealthValidatorSheetScreen.InsuranceEvent>>) {
        InsurancesSearchContent(
            insurances, stringResource(R.string.healthValidatorSheet_insuranceLabel), onBack = { navigator.finish(Picked(null)) },
            onInsuranceSelected = { navigator.finish(Picked(HealthValidatorSheetScreen.InsuranceEvent.Insurance(it))) },
            onAddInsuranceClicked = { navigator.finish(Picked(HealthValidatorSheetScreen.InsuranceEvent.Cleared)) },
        )
    }
}
