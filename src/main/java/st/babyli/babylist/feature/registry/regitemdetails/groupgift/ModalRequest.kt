/*
 * An overlay that shows a dialog and finishes with one ModalResult. The confirm button gives
 * NavigateToGroupGiftFunds, while both the close button and dismissing the dialog give Close. What
 * each result leads to is left to the code that shows the overlay.
 */
package st.babyli.babylist.feature.registry.regitemdetails.groupgift

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator
import st.babyli.babylist.R

/** Asks whether to go to the group gift's funds (they must be redeemed before it is turned off). */
class ModalRequest : Overlay<ModalRequest.ModalResult> {
    enum class ModalResult { NavigateToGroupGiftFunds, Close }

    @Composable
    override fun Content(navigator: OverlayNavigator<ModalResult>) {
        // Tapping outside or pressing back finishes with Close, the same as the close button.
        AlertDialog(
            onDismissRequest = { navigator.finish(ModalResult.Close) },
            title = { Text(stringResource(R.string.group_gift_unredeemed_funds_title)) },
            text = { Text(stringResource(R.string.group_gift_unredeemed_funds_body)) },
            confirmButton = {
                TextButton(onClick = { navigator.finish(ModalResult.NavigateToGroupGiftFunds) }) {
                    Text(stringResource(R.string.group_gift_fund_amount_action))
                }
            },
            dismissButton = {
                TextButton(onClick = { navigator.finish(ModalResult.Close) }) { Text(stringResource(R.string.close)) }
            },
        )
    }
}
