package st.babyli.babylist.feature.menu.child.editaccount.delete

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.child.editaccount.delete.ConfirmDeleteDialogScreen.Event
import unnamed.AppTypography
import unnamed.ProgressIndicator

/**
 * The account deletion's confirmation: the prompt (with the user's credit balance, which deleting
 * gives up, when there is one), Delete, and, while the registry is not paused, pausing it instead.
 * Dismissing closes it; while a request runs, a progress indicator stands in for the buttons.
 */
@Composable
fun ConfirmDeleteDialogUi(
    modifier: Modifier,
    state: ConfirmDeleteDialogScreen.State,
) {
    AlertDialog(
        onDismissRequest = { state.eventSink(Event.Close) },
        modifier = modifier,
        title = { Text(stringResource(R.string.delete_account), style = AppTypography.title) },
        text = {
            Column {
                Text(stringResource(R.string.delete_account_prompt), style = AppTypography.body)
                state.userCreditBalance?.let { Text(it, style = AppTypography.bodyBold) }
            }
        },
        confirmButton = {
            if (state.isLoading) {
                ProgressIndicator()
            } else {
                TextButton(onClick = { state.eventSink(Event.DeleteAccount) }) { Text(stringResource(R.string.delete)) }
            }
        },
        dismissButton = {
            if (!state.isLoading) {
                Row {
                    if (!state.isRegistryPaused) {
                        TextButton(onClick = { state.eventSink(Event.PauseRegistry) }) {
                            Text(stringResource(R.string.confirm_pause_pause_registry))
                        }
                    }
                    TextButton(onClick = { state.eventSink(Event.Close) }) { Text(stringResource(R.string.cancel)) }
                }
            }
        },
    )
}
