/*
 * Lets Circuit build the title presenter. Because `is` matches any PhotoGalleryTitleScreen
 * instance, the matched screen and its starting title go to the factory; any other screen gets
 * null.
 */
package st.babyli.babylist.feature.photogallery

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class PhotoGalleryTitlePresenterProvider(
    private val factory: PhotoGalleryTitlePresenter.PresenterFactory,
) : Presenter.Factory {
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? {
        if (screen is PhotoGalleryTitleScreen) {
            return factory.create(navigator, screen)
        }
        return null
    }
}
