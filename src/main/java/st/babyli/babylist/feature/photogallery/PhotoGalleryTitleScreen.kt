/*
 * Describes the title-editing screen. It carries the current gallery title, and its state holds
 * the title, the save toolbar state and a sink for title-change events.
 */
package st.babyli.babylist.feature.photogallery

import kotlinx.parcelize.Parcelize

import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen

import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class PhotoGalleryTitleScreen(
    val galleryTitle: String?,
) : Screen {

    sealed interface TitleEvent : CircuitUiEvent {
        data class OnTitleChanged(val title: String) : TitleEvent
    }

    data class State(
        val galleryTitle: String? = null,
        val saveToolbarState: SaveToolbarScreen.SaveToolbarState = SaveToolbarScreen.SaveToolbarState(),
        val eventSink: (TitleEvent) -> Unit = {},
    ) : CircuitUiState {

        // A null title counts as length 0; a 56-character title gives true and a 55-character one
        // gives false.
        val isTitleLong: Boolean
            get() = (galleryTitle?.length ?: 0) > 55
    }
}
