/*
 * Adapts GalleryUi to Circuit's Ui interface, passing the presenter's state and the host's
 * modifier straight through.
 */
package st.babyli.babylist.feature.gallery

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import st.babyli.babylist.feature.gallery.GalleryScreen.State
import com.slack.circuit.runtime.ui.Ui

class GalleryUiRenderer() : Ui<State> {
    @Composable
    override fun Content(state: State, modifier: Modifier) = GalleryUi(
        modifier = modifier,
        state = state,
    )
}
