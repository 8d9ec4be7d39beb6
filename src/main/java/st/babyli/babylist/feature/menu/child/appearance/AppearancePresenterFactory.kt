package st.babyli.babylist.feature.menu.child.appearance

import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

class AppearancePresenterFactory(private val presenterFactory: AppearancePresenter.Factory) :
    Presenter.Factory {

    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        val presenter = if (screen is AppearanceScreen) {
            presenterFactory.create(navigator, screen)
        } else {
            null
        }
        return presenter
    }
}
