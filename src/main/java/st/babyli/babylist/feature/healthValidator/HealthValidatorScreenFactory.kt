package st.babyli.babylist.feature.healthValidator

import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

class HealthValidatorScreenFactory(
    private val screenFactory: HealthValidatorPresenter.Factory,
) : Presenter.Factory {

    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? {
        // Returning null tells the caller this factory does not handle the screen.
        return when (screen) {
            is HealthValidatorScreen -> screenFactory.create(navigator, screen)
            else -> null
        }
    }
}
