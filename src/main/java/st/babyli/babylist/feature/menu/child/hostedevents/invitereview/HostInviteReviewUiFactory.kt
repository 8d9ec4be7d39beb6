/*
 * Draws HostInviteReviewUi from the review screen's State and Circuit's modifier. Any other screen
 * gets null, so another factory can claim it.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.invitereview

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui
import com.slack.circuit.runtime.ui.ui

class HostInviteReviewUiFactory() : Ui.Factory {

    override fun create(screen: Screen, context: CircuitContext): Ui<*>? = when (screen) {
        is HostInviteReviewScreen -> ui<HostInviteReviewScreen.State> { state, modifier ->
            HostInviteReviewUi(modifier, state)
        }
        else -> null
    }
}
