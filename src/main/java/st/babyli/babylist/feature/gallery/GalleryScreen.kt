/*
 * Declares the gallery screen's arguments, the one event its UI can send, and the state the
 * presenter returns to the UI.
 */
package st.babyli.babylist.feature.gallery

import kotlinx.parcelize.Parcelize
import unnamed.AnalyticsEvents.EventLocation
import com.slack.circuit.runtime.CircuitUiEvent
import kotlinx.collections.immutable.PersistentSet
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class GalleryScreen(
    val media: List<GalleryMedia>,
    val index: Int,
    val eventLocation: EventLocation,
) : Screen {

    sealed interface GalleryEvent : CircuitUiEvent {
        object Back : GalleryEvent
    }

    /**
     * index and eventLocation pass through unchanged from the screen. eventSink is the only route
     * by which the UI reports events to the presenter.
     */
    data class State(
        val media: PersistentSet<GalleryMedia>,
        val index: Int,
        val eventLocation: EventLocation,
        val eventSink: (GalleryEvent) -> Unit,
    ) : CircuitUiState
}
