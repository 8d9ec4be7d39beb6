package st.babyli.babylist.feature.home.chooseadventure

import unnamed.CircuitContext
import unnamed.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.Screen

class PresenterFactory(
    val factory: BulkTransferRegistriesPresenter.Factory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? {
        // Returning null tells the caller this factory does not handle the given screen.
        return when (screen) {
            is BulkTransferRegistriesScreen -> factory.create(navigator, screen)
            else -> null
        }
    }
}
