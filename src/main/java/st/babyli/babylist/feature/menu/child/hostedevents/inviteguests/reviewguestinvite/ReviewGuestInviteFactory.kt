/*
 * Maps a Circuit screen to its presenter: a ReviewGuestInviteScreen is handed to the injected
 * presenter factory together with the navigator, and any other screen returns null so Circuit can
 * try its other factories.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite

import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInvitePresenter.ReviewGuestInvitePresenterFactory
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class ReviewGuestInviteFactory(
    private val factory: ReviewGuestInvitePresenter.ReviewGuestInvitePresenterFactory,
) : Presenter.Factory {
    override fun create(
        screen: Screen,
        backStack: Navigator,
        circuitContext: CircuitContext,
    ): Presenter<*>? {
        return when (screen) {
            is ReviewGuestInviteScreen -> factory.create(
                screen = screen,
                backStack = backStack,
            )

            else -> null
        }
    }

}
