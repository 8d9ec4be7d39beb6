/*
 * Adapts the screen's State to the circuit Ui contract by handing the state and modifier unchanged
 * to ReviewGuestInviteUi, which does all the rendering.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import com.slack.circuit.runtime.ui.Ui
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInviteScreen.State as ReviewGuestInviteState

class ReviewGuestInviteScreenContent : Ui<ReviewGuestInviteState> {

    @Composable
    override fun Content(state: ReviewGuestInviteState, modifier: Modifier) {
        ReviewGuestInviteUi(state = state, modifier = modifier)
    }
}
