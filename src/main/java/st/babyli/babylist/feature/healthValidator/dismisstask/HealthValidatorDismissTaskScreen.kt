package st.babyli.babylist.feature.healthValidator.dismisstask

import kotlinx.parcelize.Parcelize
import unnamed.NavigationTarget
import unnamed.Screen
import unnamed.UiState

/**
 * All three fields are nullable and go unchanged into the registry update on dismissal.
 */
@Parcelize
data class HealthValidatorDismissTaskScreen (
    val stateId: Int?,
    val insuranceId: Int?,
    val isEligible: Boolean?
) : Screen {

    data class State(
        val isLoading: Boolean,
        val eventSink: (event: DismissTaskScreenEvent) -> Unit
    ) : UiState

    sealed interface DismissTaskScreenEvent : NavigationTarget {
        data object DismissTask : DismissTaskScreenEvent
    }
}
