package st.babyli.babylist.feature.gallery

import kotlinx.parcelize.Parcelize
import unnamed.AnalyticsEvents.EventLocation
import unnamed.NavigationTarget
import kotlinx.collections.immutable.PersistentSet
import unnamed.Screen
import unnamed.UiState

/**
 * Parcelized so the screen can be saved and restored, which requires every field to be parcelable.
 */
@Parcelize
data class GalleryScreen(
    val media: List<GalleryMedia>,
    val index: Int,
    val eventLocation: EventLocation,
) : Screen {

    sealed interface GalleryEvent : NavigationTarget {
        object Back : GalleryEvent
    }

    data class State(
        val media: PersistentSet<GalleryMedia>,
        val index: Int,
        val eventLocation: EventLocation,
        val eventSink: (GalleryEvent) -> Unit,
    ) : UiState
}
