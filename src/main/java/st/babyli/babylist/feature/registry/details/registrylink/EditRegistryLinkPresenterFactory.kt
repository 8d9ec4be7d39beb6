package st.babyli.babylist.feature.registry.details.registrylink

import javax.inject.Inject
import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

class EditRegistryLinkPresenterFactory @Inject constructor(
    private val factory: EditRegistryLinkPresenter.Factory
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        // Returning null tells the caller this factory does not handle the screen.
        return if (screen is EditRegistryLinkScreen) {
            factory.create(navigator, screen)
        } else {
            null
        }
    }
}
