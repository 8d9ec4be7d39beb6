/*
 * Runs the invite review result flow. A saved event opens its review screen through the result
 * channel. Any DeleteState answer coming back from that screen becomes an error snackbar.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.invitereview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.slack.circuit.runtime.Navigator
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditHostedEventScreen
import unnamed.ResultChannel
import unnamed.SimpleState as SnackbarController
import unnamed.StringResolver as StringResources

class HostInviteReviewResultHandler(
    val navigator: Navigator,
    val resultsFlow: ResultChannel<HostInviteReviewScreen.DeleteState>,
    val snackbarHost: SnackbarController,
    val stringResources: StringResources,
) {
    @Composable
    fun Init() {
        // This scope belongs to the composition, so a snackbar still showing is cancelled when
        // Init leaves it.
        val coroutineScope = rememberCoroutineScope()
        resultsFlow.rememberAnsweringNavigator(navigator, HostInviteReviewScreen.DeleteState::class) {
            coroutineScope.launch {
                // The answer's value is never read, so every DeleteState result shows the same
                // message. Launching lets the callback return without waiting for the snackbar.
                ShowErrorSnackbar(this@HostInviteReviewResultHandler)(this)
            }
        }
    }

    /** A saved invite opens its review, which answers here only when it could not be shown. */
    fun onCreateEditResult(output: CreateEditHostedEventScreen.Output) {
        // Other outputs open nothing.
        if (output is CreateEditHostedEventScreen.Output.Saved) {
            resultsFlow.goTo(HostInviteReviewScreen(output.eventId))
        }
    }

    fun interface Factory {
        fun create(navigator: Navigator): HostInviteReviewResultHandler
    }
}
