/*
 * Waits five seconds, then sets the presenter's isInviteMode to false; cancelling during the delay
 * leaves it unchanged.
 */
package unnamed

import kotlinx.coroutines.delay
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.InviteGuestsPresenter
import kotlin.time.Duration.Companion.milliseconds

class DelayedResetLambda(private val viewModel: InviteGuestsPresenter) {
    suspend operator fun invoke() {
        delay(5000.milliseconds)
        viewModel.isInviteMode.value = false
    }
}
