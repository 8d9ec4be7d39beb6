/*
 * Returns the UI for ReviewGuestInviteScreen and null for any other screen, so the framework can
 * fall through to other factories.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class ReviewGuestInvitePresenterFactory : Ui.Factory {

    override fun create(
        screen: Screen,
        circuitContext: CircuitContext
    ): Ui<*>? {
        return when (screen) {
            is ReviewGuestInviteScreen -> ReviewGuestInviteScreenContent()
            else -> null
        }
    }
}
