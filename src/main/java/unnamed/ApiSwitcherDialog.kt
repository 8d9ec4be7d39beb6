/*
 * Renders the environment switcher as an alert dialog: the current base URL, an optional message,
 * then a scrolling list with one row per environment. ApiList hands the whole list and each index
 * to ItemContent, which looks up its own option and wires the row click to the state. The dialog
 * ends by finishing the overlay navigator with ApiChanged carrying the selected environment's URL,
 * or with Dismiss.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.slack.circuit.overlay.OverlayNavigator
import st.babyli.babylist.R

@Composable
fun ApiList(s: ApiSwitcherState) {
    // The item value from itemsIndexed is ignored; ItemContent reads the option from the list by
    // index.
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        itemsIndexed(s.environments) { index, _ -> ItemContent(s.environments, index, s) }
    }
}

/**
 * The switcher as a dialog: choosing a row stores that environment at once (see the presenter);
 * confirming reports the chosen URL, cancelling or dismissing reports a dismissal.
 */
@Composable
fun ApiSwitcherContent(s: ApiSwitcherState, navigator: OverlayNavigator<ApiSwitcherOverlay.SwitcherEvent>) {
    // Tapping outside or pressing back finishes with Dismiss, the same result as the cancel
    // button.
    AlertDialog(
        onDismissRequest = { navigator.finish(ApiSwitcherOverlay.SwitcherEvent.Dismiss) },
        title = { Text(stringResource(R.string.api_switcher_title)) },
        text = { BodyContent(s) },
        confirmButton = {
            TextButton(onClick = { navigator.finish(ApiSwitcherOverlay.SwitcherEvent.ApiChanged(s.selectedEnvironment.url)) }) {
                // The URL is read from selectedEnvironment when confirm is tapped, so it reflects
                // the latest row chosen.
                Text(stringResource(R.string.api_switcher_confirm))
            }
        },
        dismissButton = {
            TextButton(onClick = { navigator.finish(ApiSwitcherOverlay.SwitcherEvent.Dismiss) }) {
                Text(stringResource(R.string.api_switcher_cancel))
            }
        },
    )
}

@Composable
fun BodyContent(s: ApiSwitcherState) {
    Column {
        Text(s.baseUrl, style = AppTypography.caption)
        // A non-null message about the URL is shown under it.
        s.customUrlDraft?.let { Text(it, style = AppTypography.caption) }
        // Separates the URL text from the list.
        VerticalSpacer(12.dp)
        ApiList(s)
    }
}
