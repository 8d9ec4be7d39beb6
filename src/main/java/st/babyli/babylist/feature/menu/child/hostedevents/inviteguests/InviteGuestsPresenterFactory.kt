/*
 * Gives Circuit a presenter for InviteGuestsScreen by passing the navigator and screen to
 * InviteGuestsPresenter.PresenterFactory. It returns null for any other screen, so other factories
 * can handle it.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class InviteGuestsPresenterFactory(
    private val factory: InviteGuestsPresenter.PresenterFactory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? =
        when (screen) {
            is InviteGuestsScreen ->
                factory.create(
                    navigator = navigator,
                    screen = screen,
                )

            else -> null
        }
}
