package st.babyli.babylist.feature.photogallery

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.compose.SaveToolbarScaffold

@Composable
fun PhotoGalleryTitleUi(
    modifier: Modifier,
    state: PhotoGalleryTitleScreen.State
) {
    // 55 is the format argument of the length error text. A title that isn't too long gets an
    // empty error string.
    val error = if (state.isTitleLong) {
        stringResource(id = R.string.title_length_error, 55)
    } else ""
    SaveToolbarScaffold(
        screenTitle = R.string.photoGalleryTitle,
        modifier = modifier,
        state = state.saveToolbarState,
    ) {
        PhotoGalleryTitleContent(
            state = state,
            titleError = error
        )
    }
}
