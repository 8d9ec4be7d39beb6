/*
 * Holds the dismiss-task arguments, which are passed to the registry update as they are, including
 * nulls, along with the presenter's State and its single event. @Parcelize lets the screen be
 * saved and restored as a Parcelable.
 */
package st.babyli.babylist.feature.healthValidator.dismisstask

import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class HealthValidatorDismissTaskScreen (
    val stateId: Int?,
    val insuranceId: Int?,
    val isEligible: Boolean?
) : Screen {

    data class State(
        val isLoading: Boolean,
        val eventSink: (event: DismissTaskScreenEvent) -> Unit
    ) : CircuitUiState

    sealed interface DismissTaskScreenEvent : CircuitUiEvent {
        data object DismissTask : DismissTaskScreenEvent
    }
}
