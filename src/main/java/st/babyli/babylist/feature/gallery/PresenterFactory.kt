/*
 * Lets Circuit build a GalleryPresenter for a GalleryScreen through the injected assisted factory.
 * For any other screen it returns null, which leaves that screen to other registered factories.
 */
package st.babyli.babylist.feature.gallery

import javax.inject.Inject
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class PresenterFactory @Inject constructor(
    private val factory: GalleryPresenter.Factory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? {
        return when (screen) {
            is GalleryScreen -> factory.create(navigator, screen)
            else -> null
        }
    }
}
