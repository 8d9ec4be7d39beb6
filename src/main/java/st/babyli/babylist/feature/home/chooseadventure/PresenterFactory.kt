/*
 * Maps the bulk-transfer screen key to its presenter through the assisted-inject factory, passing
 * in the navigator.
 */
package st.babyli.babylist.feature.home.chooseadventure

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class PresenterFactory(
    val factory: BulkTransferRegistriesPresenter.Factory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? {
        // Returning null for any other screen lets other registered factories handle it.
        return when (screen) {
            is BulkTransferRegistriesScreen -> factory.create(navigator, screen)
            else -> null
        }
    }
}
