/*
 * An overlay that shows the given verifier states through statesSearchContent under a
 * string-resource title. The close callback sends Dismiss, and the item callback sends SelectEntry
 * with the chosen state.
 */
package unnamed

import androidx.compose.runtime.Composable
import st.babyli.babylist.model.health.HealthInsuranceVerifierState
import com.slack.circuit.overlay.Overlay

data class HealthInsuranceStatesContent(
    val states: List<HealthInsuranceVerifierState>
) : Overlay<HealthInsuranceStatesContent.Action> {

    sealed interface Action {
        data object Dismiss : Action
        data class SelectEntry(val state: HealthInsuranceVerifierState) : Action
    }

    @Composable
    override fun onResult(action: ActionSinks.Sink) = statesSearchContent(
        states,
        StringResources.getString(R.string.health_insurance_hero_state_title),
        { action(Action.Dismiss) },
        null,
        { action(Action.SelectEntry(it)) }
    )

    override fun toString(): String = "States(states=$states)"
}
