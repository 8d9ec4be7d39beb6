/*
 * Shows the guest review list in a modal bottom sheet and returns the user's selection to the
 * overlay caller. Content keeps a single presenter for its whole time on screen and renders
 * whatever state that presenter emits. The presenter ends the flow by calling finishWithResult,
 * which closes the overlay through the navigator, either straight away or after the sheet has been
 * hidden.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.guestlist

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator
import st.babyli.babylist.utility.EventTracker
import unnamed.AppColors
import unnamed.hide

class ReviewGuestInviteContent(
    private val screen: ReviewGuestInviteListScreen,
    private val analyticsLogger: EventTracker,
    private val trackingSource: String,
) : Overlay<ReviewGuestInviteListScreen.Result> {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content(navigator: OverlayNavigator<ReviewGuestInviteListScreen.Result>) {
        val coroutineScope = rememberCoroutineScope()
        // Skipping the partial state makes the sheet open fully expanded, with no half-height
        // stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        // With animateHide the sheet is hidden first and the result is delivered afterwards.
        fun finishWithResult(result: ReviewGuestInviteListScreen.Result, animateHide: Boolean) {
            when (animateHide) {
                true -> coroutineScope.hide(sheetState = sheetState) { navigator.finish(result) }
                false -> navigator.finish(result)
            }
        }

        // The presenter is remembered without keys because it holds the selection and the query in
        // its own fields, so rebuilding it would reset them.
        val presenter = remember {
            ReviewGuestInvitePresenter(screen, ::finishWithResult, analyticsLogger, trackingSource)
        }
        val state = presenter.present()

        // Dismissing the sheet still produces a Confirmed result with the current selection, but
        // it skips the animated hide.
        ModalBottomSheet(
            onDismissRequest = { state.eventSink(ReviewGuestInviteListScreen.Event.BackPressed(animateHide = false)) },
            sheetState = sheetState,
            containerColor = AppColors.sheetBackground,
        ) {
            ReviewGuestInviteListUi(state = state)
        }
    }
}
