/*
 * Declares the navigation key, UI state and UI events for a screen that manages a registry's
 * partner and collaborators. PartnerAndCollaboratorsEvent values are Circuit pop results, which
 * report to the previous screen either that an invitation was sent or that partner names were
 * saved. State can embed an InviteCollaboratorScreen.State for the partner form next to the
 * collaborator list. The UI sends user actions as Event values through eventSink.
 */
package st.babyli.babylist.feature.registry.details.partnerandcollaborator

import kotlinx.parcelize.Parcelize

import st.babyli.babylist.model.registry.Collaborator

import unnamed.AnalyticsEvents
import kotlinx.collections.immutable.ImmutableList
import com.slack.circuit.runtime.screen.PopResult as NavEvent
import kotlinx.collections.immutable.persistentListOf
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class PartnerAndCollaboratorsScreen(val eventLocation: AnalyticsEvents.EventLocation, val isFromRegistrySetUp: Boolean) : Screen {

  sealed interface PartnerAndCollaboratorsEvent : NavEvent {
    sealed interface PartnerAndCollaboratorSelection : PartnerAndCollaboratorsEvent {
      @Parcelize
      data object InvitationSent : PartnerAndCollaboratorSelection

      @Parcelize
      data object PartnerNamesSaved : PartnerAndCollaboratorSelection
    }
  }

  sealed interface Event : CircuitUiEvent {
    data object BackPressed : Event
    data object InviteCollaboratorClicked : Event
    /**
     * The RemoveCollaborator event carries the whole Collaborator, so whoever handles it receives
     * the full object rather than an identifier.
     */
    data class RemoveCollaborator(val collaborator: Collaborator) : Event
    data object SaveClicked : Event
    data object SkipAddingPartnerClicked : Event
  }

  data class State(
    val savedPartner: Collaborator?,
    val invitePartnerState: InviteCollaboratorScreen.State?,
    val collaborators: ImmutableList<Collaborator>,
    val isLoading: Boolean,
    val showRegistrySetUpUi: Boolean,
    val showSkipAddingPartnerButton: Boolean,
    val eventSink: (Event) -> Unit
  ) : CircuitUiState {
    /**
     * The default is a screen that is not loading, with no saved partner, no embedded invite form,
     * an empty persistent collaborator list, both set-up flags off and a no-op eventSink.
     */
    constructor() : this(
      savedPartner = null,
      invitePartnerState = null,
      collaborators = persistentListOf(),
      isLoading = false,
      showRegistrySetUpUi = false,
      showSkipAddingPartnerButton = false,
      eventSink = {}
    )
  }
}
