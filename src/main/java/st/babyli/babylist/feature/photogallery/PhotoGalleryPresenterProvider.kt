/*
 * Lets Circuit build the photo gallery presenter: only the PhotoGalleryScreen object, matched by
 * equality, is handled, and returning null tells Circuit to ask its other factories.
 */
package st.babyli.babylist.feature.photogallery

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class PhotoGalleryPresenterProvider(
    private val factory: PhotoGalleryPresenter.Factory,
) : Presenter.Factory {
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? {
        if (screen == PhotoGalleryScreen) {
            return factory.create(navigator)
        }
        return null
    }
}
