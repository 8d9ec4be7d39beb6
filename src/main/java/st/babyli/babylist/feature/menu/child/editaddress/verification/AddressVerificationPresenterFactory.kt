/*
 * Lets Circuit obtain presenters. An AddressVerificationScreen gets its presenter from the
 * injected builder. Every other screen yields null, so other registered factories can handle it.
 */
package st.babyli.babylist.feature.menu.child.editaddress.verification

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class AddressVerificationPresenterFactory(
    val builder: AddressVerificationPresenterBuilder
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        context: Navigator,
        circuitContext: CircuitContext
    ): Presenter<*>? {
        // Matching is by type alone; circuitContext is not used.
        return when (screen) {
            is AddressVerificationScreen -> builder.create(screen, context)
            else -> null
        }
    }
}
