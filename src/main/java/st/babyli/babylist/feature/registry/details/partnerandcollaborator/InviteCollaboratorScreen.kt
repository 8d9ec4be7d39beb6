/*
 * Declares the navigation key, UI state and UI events for a form that invites a partner or
 * collaborator by first name, last name and email. The screen's parameters carry the role flag,
 * the prefilled names and the analytics location. State holds the form values, a per-field error
 * flag for each of the three inputs, and loading and change flags. The UI reports user actions by
 * passing Event values to the state's eventSink.
 */
package st.babyli.babylist.feature.registry.details.partnerandcollaborator

import kotlinx.parcelize.Parcelize

import unnamed.AnalyticsEvents
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class InviteCollaboratorScreen(
    val isPartner: Boolean,
    val firstName: String,
    val lastName: String,
    val eventLocation: AnalyticsEvents.EventLocation
) : Screen {
    data class State(
        val isLoading: Boolean,
        val isPartner: Boolean,
        val firstName: String,
        val lastName: String,
        val canPartnerManageRegistry: Boolean,
        val email: String,
        val firstNameHasError: Boolean,
        val lastNameHasError: Boolean,
        val emailHasError: Boolean,
        val hasChanges: Boolean,
        val eventSink: (Event) -> Unit
    ) : CircuitUiState {
        /**
         * The no-argument default is an idle, empty form with no errors and no changes; its
         * eventSink ignores every event, so events sent before a real state exists are dropped.
         */
        constructor() : this(
            isLoading = false,
            isPartner = false,
            firstName = "",
            lastName = "",
            canPartnerManageRegistry = false,
            email = "",
            firstNameHasError = false,
            lastNameHasError = false,
            emailHasError = false,
            hasChanges = false,
            eventSink = {}
        )
    }

    sealed interface Event : CircuitUiEvent {
        data object BackPressed : Event
        data class SubmitInvite(val popOnSuccess: Boolean) : Event
        data class CanManageRegistryCheckChanged(val isChecked: Boolean) : Event
        data class FirstNameUpdated(val firstName: String) : Event
        data class LastNameUpdated(val lastName: String) : Event
        data class EmailUpdated(val email: String) : Event
    }
}
