/*
 * Shows the invite-guests screen inside a modal bottom sheet and turns how it ends into the
 * overlay's result. Dismissing the sheet finishes with Dismiss. Any other ending comes from the
 * hosted screen popping itself.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.inviteguests

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import com.slack.circuit.foundation.CircuitContent
import com.slack.circuit.foundation.NavEvent
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator
import unnamed.AnalyticsEvents
import unnamed.AppColors as ThemeColors

/**
 * eventId and from are passed unchanged into the hosted InviteGuestsScreen.
 */
data class InviteGuestsOverlay(
    val eventId: String,
    val from: AnalyticsEvents.EventLocation,
) : Overlay<InviteGuestsScreen.InviteGuestsNavEvent> {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content(
        navigator: OverlayNavigator<InviteGuestsScreen.InviteGuestsNavEvent>,
    ) {
        // skipPartiallyExpanded opens the sheet fully expanded, with no half-height stop. A pop
        // whose result is null or not an InviteGuestsNavEvent is ignored, so the sheet stays open.
        ModalBottomSheet(
            onDismissRequest = { navigator.finish(InviteGuestsScreen.InviteGuestsNavEvent.Dismiss) },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = ThemeColors.sheetBackground,
            content = {
                CircuitContent(
                    screen = InviteGuestsScreen(eventId = eventId, from = from),
                    onNavEvent = { navEvent ->
                        // The screen's pop result becomes the overlay result.
                        if (navEvent is NavEvent.Pop) {
                            (navEvent.result as? InviteGuestsScreen.InviteGuestsNavEvent)?.let(navigator::finish)
                        }
                    },
                )
            },
        )
    }
}
