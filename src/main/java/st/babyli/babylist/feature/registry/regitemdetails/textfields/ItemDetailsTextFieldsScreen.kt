/*
 * Declares a parcelable Circuit screen for an item's note and external registry URL fields, keyed
 * by an optional registry item id, a new cash fund flag and an analytics location, with its UI
 * state and two text-update events.
 */
package st.babyli.babylist.feature.registry.regitemdetails.textfields

import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.R
import unnamed.AnalyticsEvents
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class ItemDetailsTextFieldsScreen(
    val regItemId: Int?,
    val isNewCashFund: Boolean,
    val from: AnalyticsEvents.EventLocation,
) : Screen {
    /**
     * By default only the note field shows, with the note hint as placeholder and the URL error
     * hidden.
     */
    data class State(
        val hasUnsavedChanges: Boolean = false,
        val note: String = "",
        val showNoteField: Boolean = true,
        val showExternalRegistryUrlField: Boolean = false,
        val canEditExternalRegistryUrl: Boolean = true,
        val externalRegistryUrl: String = "",
        val showInvalidUrlError: Boolean = false,
        @StringRes val placeHolderRes: Int = R.string.reg_page_note_hint,
        val eventSink: (Event) -> Unit = {}
    ) : CircuitUiState {

    }

    sealed interface Event : CircuitUiEvent {
        data class NoteUpdated(val note: String) : Event

        data class ExternalRegistryUrlUpdated(
            val url: String,
        ) : Event
    }
}
