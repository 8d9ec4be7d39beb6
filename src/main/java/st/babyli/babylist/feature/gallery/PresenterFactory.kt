package st.babyli.babylist.feature.gallery

import javax.inject.Inject
import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

class PresenterFactory @Inject constructor(
    private val factory: GalleryPresenter.Factory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? {
        // Null means this factory does not handle the screen. Only GalleryScreen gets a presenter.
        return when (screen) {
            is GalleryScreen -> factory.create(navigator, screen)
            else -> null
        }
    }
}
