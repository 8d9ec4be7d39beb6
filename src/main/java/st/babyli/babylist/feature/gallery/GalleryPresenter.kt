/*
 * Turns a GalleryScreen's arguments into the state that the gallery UI draws, and pops the
 * navigator when the UI reports Back. The navigator and the screen are supplied to each instance
 * through the assisted factory. Media is converted once per presenter and reused on every
 * recomposition.
 */
package st.babyli.babylist.feature.gallery

import androidx.compose.runtime.Composable
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.collections.immutable.toPersistentSet

class GalleryPresenter @AssistedInject constructor(
    @Assisted private val navigator: Navigator,
    @Assisted private val screen: GalleryScreen,
) : Presenter<GalleryScreen.State> {

    @AssistedFactory
    interface Factory {
        fun create(navigator: Navigator, screen: GalleryScreen): GalleryPresenter
    }

    /**
     * Equal items, meaning the same url or video id, id and description, collapse into one entry.
     * The order in which items are first seen is kept.
     */
    private val mediaState = screen.media.toPersistentSet()

    @Composable
    override fun present(): GalleryScreen.State {

        // Back is the only event, and it removes this screen from the navigator's back stack.
        val eventSink: (GalleryScreen.GalleryEvent) -> Unit = { event ->
            when (event) {
                is GalleryScreen.GalleryEvent.Back -> navigator.pop()
            }
        }

        return GalleryScreen.State(
            media = mediaState,
            index = screen.index,
            eventLocation = screen.eventLocation,
            eventSink = eventSink,
        )
    }
}
