/*
 * Gives Circuit the invite review presenter, passing the navigator and screen to the injected
 * factory.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.invitereview

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class HostInviteReviewPresenterFactory(
    val factory: HostInviteReviewPresenter.HostInviteReviewPresenterFactory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        navigator: Navigator,
        context: CircuitContext,
    ): Presenter<*>? = when (screen) {
        is HostInviteReviewScreen -> factory.create(navigator, screen)
        else -> null
    }
}
