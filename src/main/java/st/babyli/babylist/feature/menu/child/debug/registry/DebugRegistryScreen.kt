/*
 * Declares the parcelable debug registry screen key, the state its presenter emits, and the events
 * the UI sends back through the state's sink.
 */
package st.babyli.babylist.feature.menu.child.debug.registry

import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen

@Parcelize
data object DebugRegistryScreen : Screen {
  /**
   * Defaults give an empty label, all switches off and a sink that ignores events.
   */
  data class State(
    val currentRole: String = "",
    val isRoleOverridden: Boolean = false,
    val isOverridePartner: Boolean = false,
    val isOverrideOwner: Boolean = false,
    val isOverrideCollaborator: Boolean = false,
    val isOverrideGroupGiftIntro: Boolean = false,
    val eventSink: (DebugRegistryEvent) -> Unit = { },
  ) : CircuitUiState

  /**
   * Events carry no data; the presenter picks each new value from its current state.
   */
  sealed interface DebugRegistryEvent : CircuitUiEvent {
    data object OnOverridePartnerToggled : DebugRegistryEvent
    data object OnOverrideOwnerToggled : DebugRegistryEvent
    data object OnOverrideCollaboratorToggled : DebugRegistryEvent
    data object OnGroupGiftIntroOverrideToggled : DebugRegistryEvent
    data object OnResetRoleOverridesClicked : DebugRegistryEvent
  }
}
