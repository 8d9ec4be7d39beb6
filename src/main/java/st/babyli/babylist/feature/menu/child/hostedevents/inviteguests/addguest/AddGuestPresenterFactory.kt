/*
 * Circuit presenter factory that builds an AddGuestPresenter for AddGuestScreen only, through the
 * assisted factory with the screen and navigator. Any other screen gets null, so Circuit can ask
 * another factory.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.addguest

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen
import javax.inject.Inject

class AddGuestPresenterFactory @Inject constructor(private val factory: AddGuestPresenter.Factory) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext
    ): Presenter<*>? {
        return when (screen) {
            is AddGuestScreen -> factory.create(screen, navigator)
            else -> null
        }
    }
}
