/*
 * Shows a dialog announcing a surprise gift, with title inserted into its description string, and
 * ends the overlay with RevealSurprise carrying giftGiverId when the confirm button is tapped, or
 * with Dismiss when the decline button is tapped or the dialog is dismissed.
 */
package st.babyli.babylist.feature.gifttracker

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.slack.circuit.overlay.OverlayNavigator
import st.babyli.babylist.R
import com.slack.circuit.overlay.Overlay

/** Surprise reveal bottom sheet overlay. */
class SurpriseGiftBottomSheetOverlay(
    val giftGiverId: String,
    val title: String,
) : Overlay<SurpriseGiftBottomSheetOverlay.Action> {

    sealed interface Action {
        data object Dismiss : Action

        /**
         * Carries the same giftGiverId the overlay was built with, so the caller knows which giver
         * to reveal.
         */
        data class RevealSurprise(val giftGiverId: String) : Action
    }

    @Composable
    override fun Content(navigator: OverlayNavigator<Action>) {
        AlertDialog(
            onDismissRequest = { navigator.finish(Action.Dismiss) },
            title = { Text(stringResource(R.string.surprise_gift_heading)) },
            text = { Text(stringResource(R.string.surprise_gift_desc, title)) },
            confirmButton = { TextButton(onClick = { navigator.finish(Action.RevealSurprise(giftGiverId)) }) { Text(stringResource(R.string.surprise_label)) } },
            dismissButton = { TextButton(onClick = { navigator.finish(Action.Dismiss) }) { Text(stringResource(R.string.action_not_interested)) } },
        )
    }
}
