/*
 * Defines the parcelable screen for the adoption age step, which carries the registry data and
 * analytics location. It also defines the step's two events and a state that exposes only an event
 * sink.
 */
package st.babyli.babylist.feature.registry.pauseresume.resume.adoptionage

import kotlinx.parcelize.Parcelize
import unnamed.AdoptionAge
import unnamed.AnalyticsEvents
import com.slack.circuit.runtime.CircuitUiEvent
import unnamed.ResumeRegistryData
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class ResumeAdoptionAgeScreen(
    val resumeRegistryData: ResumeRegistryData,
    val from: AnalyticsEvents.EventLocation,
) : Screen {
    sealed interface ResumeAdoptionAgeEvent : CircuitUiEvent {
        data object GoBack : ResumeAdoptionAgeEvent

        /**
         * arrivalAge is written into the registry data handed to the next step.
         */
        data class OpenResumeEmails(val arrivalAge: AdoptionAge) : ResumeAdoptionAgeEvent
    }

    data class State(val eventSink: (ResumeAdoptionAgeEvent) -> Unit) : CircuitUiState
}
