package st.babyli.babylist.feature.registry.pauseresume.pause

import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

class PauseRegistryPresenterFactory(
    private val factory: PauseRegistryPresenter.Factory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? {
        // Any other screen yields null, meaning this factory does not supply its presenter.
        return when (screen) {
            PauseRegistryScreen -> factory.create(navigator)
            else -> null
        }
    }

}
