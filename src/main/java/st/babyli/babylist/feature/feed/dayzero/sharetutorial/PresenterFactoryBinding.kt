/*
 * Plugs the share tutorial into Circuit's presenter lookup. For a ShareTutorialScreen it builds a
 * presenter from the injected factory with the current navigator, and for any other screen it
 * returns null.
 */
package st.babyli.babylist.feature.feed.dayzero.sharetutorial

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class PresenterFactoryBinding(
    private val presenterFactory: ShareTutorialPresenter.PresenterFactory
) : Presenter.Factory {

    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? {
        return if (screen is ShareTutorialScreen) {
            presenterFactory.create(navigator)
        } else null
    }
}
