/*
 * Defines a parcelable Circuit screen keyed by an optional state id and insurance id, together
 * with its UI states, user events and insurance selection outcomes. Each UI state carries an
 * eventSink through which the UI reports events. The sinks of IdleState and EmptyState drop every
 * event.
 */
package st.babyli.babylist.feature.healthValidator

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.health.HealthInsuranceVerifierInsurance
import st.babyli.babylist.model.health.HealthInsuranceVerifierState
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class HealthValidatorScreen(
    val stateId: Int?,
    val insuranceId: Int?,
) : Screen {
    interface HealthValidatorUiState : CircuitUiState {
        val eventSink: (HealthValidatorEvent) -> Unit

        data class Error(
            override val eventSink: (HealthValidatorEvent) -> Unit,
        ) : HealthValidatorUiState

        data class Loading(
            override val eventSink: (HealthValidatorEvent) -> Unit,
        ) : HealthValidatorUiState

        /**
         * selectedInsurance holds a selection outcome rather than the insurance itself, so null,
         * Insurance and InsuranceCleared are three distinct cases.
         */
        data class Select(
            val states: List<HealthInsuranceVerifierState>,
            val selectedState: HealthInsuranceVerifierState?,
            val selectedInsurance: InsuranceSelectionEvent?,
            val showStateError: Boolean,
            val showInsuranceError: Boolean,
            override val eventSink: (HealthValidatorEvent) -> Unit,
        ) : HealthValidatorUiState

        /**
         * As a plain class, two instances are never equal to each other.
         */
        class IdleState : HealthValidatorUiState {
            override val eventSink: (HealthValidatorEvent) -> Unit = { }
        }

        class EmptyState : HealthValidatorUiState {
            override val eventSink: (HealthValidatorEvent) -> Unit = { }
        }
    }

    /**
     * SubmitClicked, ClearClicked and DismissClicked are field-less classes, so each instance is
     * distinct; the other events are singletons.
     */
    interface HealthValidatorEvent : CircuitUiEvent {
        object CloseClicked : HealthValidatorEvent

        object RetryClicked : HealthValidatorEvent

        object ContinueClicked : HealthValidatorEvent

        object BackClicked : HealthValidatorEvent

        class SubmitClicked : HealthValidatorEvent

        class ClearClicked : HealthValidatorEvent

        object RefreshClicked : HealthValidatorEvent

        object ResetClicked : HealthValidatorEvent

        class DismissClicked : HealthValidatorEvent

        object ConfirmClicked : HealthValidatorEvent

        object SelectStateClicked : HealthValidatorEvent

        object SelectInsuranceClicked : HealthValidatorEvent

        object InsuranceNotListedClicked : HealthValidatorEvent
    }

    /**
     * Does not extend CircuitUiEvent, so it cannot be sent to an eventSink directly.
     */
    interface InsuranceSelectionEvent {
        data class Insurance(val insurance: HealthInsuranceVerifierInsurance) : InsuranceSelectionEvent
        object InsuranceCleared : InsuranceSelectionEvent
    }
}
