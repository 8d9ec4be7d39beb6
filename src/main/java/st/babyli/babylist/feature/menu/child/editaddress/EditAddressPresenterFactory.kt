/*
 * Lets Circuit find the address editor's presenter: an EditAddressScreen goes with its navigator
 * to the injected factory, and any other screen gets null, so Circuit tries its other factories.
 */
package st.babyli.babylist.feature.menu.child.editaddress

import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.screen.Screen

class EditAddressPresenterFactory(
    val factory: EditAddressPresenter.PresenterFactory,
) : Presenter.Factory {
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? =
        when (screen) {
            is EditAddressScreen -> factory.create(navigator, screen)
            else -> null
        }
}
