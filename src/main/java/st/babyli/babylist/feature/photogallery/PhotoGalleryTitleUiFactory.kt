/*
 * Maps any PhotoGalleryTitleScreen to a UI that draws PhotoGalleryTitleUi with the presenter's
 * state, and returns null for other screens so Circuit tries its other factories. Each call to
 * create builds a new content object.
 */
package st.babyli.babylist.feature.photogallery

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen

class PhotoGalleryTitleUiFactory : Ui.Factory {
    override fun create(screen: Screen, context: CircuitContext): Ui<*>? {
        return if (screen is PhotoGalleryTitleScreen) {
            PhotoGalleryTitleUiContent()
        } else null
    }

    class PhotoGalleryTitleUiContent : Ui<PhotoGalleryTitleScreen.State> {
        @Composable
        override fun Content(state: PhotoGalleryTitleScreen.State, modifier: Modifier) {
            PhotoGalleryTitleUi(modifier, state)
        }
    }
}
