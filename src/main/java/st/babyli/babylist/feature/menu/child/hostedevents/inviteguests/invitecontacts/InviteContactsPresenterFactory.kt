/*
 * Maps Circuit screens to presenters. An InviteContactsScreen gets a presenter built by the
 * injected factory from the screen and navigator, and any other screen gets null.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts

import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen

class InviteContactsPresenterFactory(
    private val factory: InviteContactsPresenter.Factory,
) : Presenter.Factory {
    /**
     * Only the screen's type decides the result, and the CircuitContext is not read.
     */
    override fun create(screen: Screen, navigator: Navigator, context: CircuitContext): Presenter<*>? =
        when (screen) {
            is InviteContactsScreen -> factory.create(screen, navigator)
            else -> null
        }
}
