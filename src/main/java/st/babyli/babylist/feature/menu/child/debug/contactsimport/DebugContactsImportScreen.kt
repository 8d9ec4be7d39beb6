/*
 * Defines the parcelable screen key for the contacts-import debug page, the state its UI renders,
 * and the three events the UI sends back to the presenter.
 */
package st.babyli.babylist.feature.menu.child.debug.contactsimport

import kotlinx.parcelize.Parcelize
import unnamed.DeviceContact
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data object DebugContactsImportScreen : Screen {

    /**
     * The defaults give an empty list, a visible delete button, and an eventSink that ignores
     * every event.
     */
    data class State(
        val showDeleteButton: Boolean = true,
        val contacts: ImmutableList<DeviceContact> = persistentListOf(),
        val eventSink: (Event) -> Unit = {}
    ) : CircuitUiState

    sealed interface Event {
        data object OnPickContacts : Event
        data object OnDeleteContacts : Event
        data object OnBackPressed : Event
    }
}
