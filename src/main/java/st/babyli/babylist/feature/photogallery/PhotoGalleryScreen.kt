package st.babyli.babylist.feature.photogallery

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.R
import st.babyli.babylist.api.model.PhotoGalleryFilter
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState

/** The registry's photo gallery: three photos, the filter they are shown with, and the title. */
@Parcelize
data object PhotoGalleryScreen : Screen {

    /** The filters offered, in the order shown. */
    enum class PhotoGalleryFilterChoice(
        val filter: PhotoGalleryFilter,
        @StringRes val labelRes: Int,
        @DrawableRes val iconRes: Int,
    ) {
        Normal(PhotoGalleryFilter.Normal, R.string.photo_filter_normal, R.drawable.ic_image_placeholder),
        Cool(PhotoGalleryFilter.Cool, R.string.photo_filter_cool, R.drawable.ic_image_placeholder),
        BlackAndWhite(PhotoGalleryFilter.BlackAndWhite, R.string.photo_filter_black_and_white, R.drawable.ic_image_placeholder),
        Bright(PhotoGalleryFilter.Bright, R.string.photo_filter_bright, R.drawable.ic_image_placeholder),
    }

    sealed interface PhotoState {
        data object Empty : PhotoState

        data class Loaded(val id: Int, val url: String) : PhotoState
    }

    /** The three slots: the large one on top, then bottom left and bottom right. */
    data class Photos(
        val first: PhotoState = PhotoState.Empty,
        val second: PhotoState = PhotoState.Empty,
        val third: PhotoState = PhotoState.Empty,
    )

    sealed interface Event : CircuitUiEvent {
        data class TitleChanged(val title: String?) : Event
        data class FilterSelected(val filter: PhotoGalleryFilterChoice) : Event
        data class LoadPage(val page: Int, val galleryId: String) : Event
        data class LoadGalleries(val page: Int) : Event
        data class LoadPhoto(val page: Int, val galleryId: String, val photoNumber: Int) : Event
        data object OpenTitle : Event
        /** An empty tile was tapped; [slot] counts from 0 (the top tile). */
        data class OnAddPhoto(val slot: Int) : Event
    }

    data class PhotoGalleryUiState(
        val saveToolbarState: SaveToolbarScreen.SaveToolbarState,
        val galleryTitle: String?,
        val displayedPhoto: Photos,
        val selectedFilter: PhotoGalleryFilterChoice,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState
}
