package st.babyli.babylist.feature.feed.dayzero.sharetutorial

import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

class PresenterFactoryBinding(
    private val presenterFactory: ShareTutorialPresenter.PresenterFactory
) : Presenter.Factory {

    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? {
        // Only ShareTutorialScreen gets a presenter; null tells the caller this factory does not
        // handle the screen.
        return if (screen is ShareTutorialScreen) {
            presenterFactory.create(navigator)
        } else null
    }
}
