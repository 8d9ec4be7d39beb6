/*
 * Tells Circuit how to build a presenter: an ImageBannerAdScreen gets an ImageBannerAdPresenter
 * from the assisted factory, and any other screen gets null so Circuit can consult its other
 * factories.
 */
package st.babyli.babylist.feature.placements

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class ImageBannerPresenterFactory(
    private val factory: ImageBannerAdPresenter.Factory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? {
        return when (screen) {
            is ImageBannerAdScreen -> factory.create(screen)
            else -> null
        }
    }
}
