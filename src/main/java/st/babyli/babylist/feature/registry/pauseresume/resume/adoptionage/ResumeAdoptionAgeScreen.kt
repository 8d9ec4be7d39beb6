package st.babyli.babylist.feature.registry.pauseresume.resume.adoptionage

import kotlinx.parcelize.Parcelize
import unnamed.AdoptionAge
import unnamed.AnalyticsEvents
import unnamed.NavigationTarget
import unnamed.ResumeRegistryData
import unnamed.Screen
import unnamed.UiState

/**
 * Parcelable so the screen can be saved with navigation state; from is passed on unchanged to the
 * next step.
 */
@Parcelize
data class ResumeAdoptionAgeScreen(
    val resumeRegistryData: ResumeRegistryData,
    val from: AnalyticsEvents.EventLocation,
) : Screen {
    sealed interface ResumeAdoptionAgeEvent : NavigationTarget {
        data object GoBack : ResumeAdoptionAgeEvent

        /**
         * Carries the tapped range; the presenter writes it into the registry data handed to the
         * emails step.
         */
        data class OpenResumeEmails(val arrivalAge: AdoptionAge) : ResumeAdoptionAgeEvent
    }

    data class State(val eventSink: (ResumeAdoptionAgeEvent) -> Unit) : UiState
}
