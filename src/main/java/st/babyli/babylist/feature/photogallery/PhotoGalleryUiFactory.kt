/*
 * Maps the PhotoGalleryScreen object, matched by equality, to a UI that draws PhotoGalleryUi with
 * the gallery state. Any other screen gets null, so Circuit asks its other factories; each call to
 * create builds a new content object.
 */
package st.babyli.babylist.feature.photogallery

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen

class PhotoGalleryUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        return if (screen == PhotoGalleryScreen) {
            PhotoGalleryUiContent()
        } else null
    }

    class PhotoGalleryUiContent : Ui<PhotoGalleryScreen.PhotoGalleryUiState> {
        @Composable
        override fun Content(state: PhotoGalleryScreen.PhotoGalleryUiState, modifier: Modifier) {
            PhotoGalleryUi(modifier, state)
        }
    }
}
