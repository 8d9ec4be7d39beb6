/*
 * Defines the parcelable screen key, which carries the registry data being resumed and the
 * analytics location it was opened from. It also defines the UI events and the state the presenter
 * emits, whose eventSink sends UI actions back to the presenter.
 */
package st.babyli.babylist.feature.registry.pauseresume.resume.arrivaldate

import unnamed.AnalyticsEvents

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.utility.EventTracker
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import unnamed.ResumeRegistryData
import com.slack.circuit.runtime.screen.Screen
import unnamed.SimpleDate

@Parcelize
data class ResumeArrivalDateScreen(
    val resumeRegistryData: ResumeRegistryData,
    val from: AnalyticsEvents.EventLocation
) : Screen  {
    sealed interface Event : CircuitUiEvent {
        data object OpenResumeEmails : Event
        /**
         * The date may be null, and the presenter stores it unchanged.
         */
        data class UpdateArrivalDate(val date: SimpleDate?) : Event
        data object GoBack : Event
        data object ToggleMultiples : Event
    }
    data class State(
        val dateString: String,
        val pickerDate: SimpleDate?,
        val isHavingMultiples: Boolean,
        val eventSink: (Event) -> Unit
    ): CircuitUiState
}
