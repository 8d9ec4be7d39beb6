/*
 * Draws the gallery title screen as a save toolbar scaffold whose body is a single-line title
 * field. The error text is built here from the state's isTitleLong flag and passed down, so the
 * field shows it only while that flag is set. Typed text goes back to the presenter as
 * OnTitleChanged events.
 */
package st.babyli.babylist.feature.photogallery

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.compose.SaveToolbarScaffold
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import unnamed.BLTextField

@Composable
fun PhotoGalleryTitleUi(
    modifier: Modifier,
    state: PhotoGalleryTitleScreen.State
) {
    val error = if (state.isTitleLong) {
        // 55 is passed as the format argument of the error string; when the flag is off, the error
        // is an empty string.
        stringResource(id = R.string.title_length_error, 55)
    } else ""
    SaveToolbarScaffold(
        titleRes = R.string.photoGalleryTitle,
        modifier = modifier,
        state = state.saveToolbarState,
    ) {
        PhotoGalleryTitleContent(
            state = state,
            titleError = error
        )
    }
}

/** The title field; a title over the length limit shows [titleError]. */
@Composable
fun PhotoGalleryTitleContent(
    state: PhotoGalleryTitleScreen.State,
    titleError: String,
) {
    BLTextField(
        value = state.galleryTitle.orEmpty(),
        onValueChange = { state.eventSink(PhotoGalleryTitleScreen.TitleEvent.OnTitleChanged(it)) },
        modifier = Modifier.padding(16.dp),
        isError = state.isTitleLong,
        errorText = titleError,
        singleLine = true,
    )
}
