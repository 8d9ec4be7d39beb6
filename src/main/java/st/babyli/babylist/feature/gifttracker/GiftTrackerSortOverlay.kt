/*
 * Offers the sort orders as a modal bottom sheet shown through Circuit's overlay API, and reports
 * the user's choice as an Action. Each SortOrder entry becomes an OptionRow, with its radio button
 * on when the entry equals the sort the overlay was built with. A tap finishes the overlay with
 * SelectSort, and dismissing the sheet finishes it with Dismiss.
 */
package st.babyli.babylist.feature.gifttracker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator
import st.babyli.babylist.R

class GiftTrackerSortOverlay(
    val sort: GiftTrackerScreen.SortOrder?,
) : Overlay<GiftTrackerSortOverlay.Action> {

    sealed interface Action {

        data object Dismiss : Action

        data class SelectSort(
            val sort: GiftTrackerScreen.SortOrder,
        ) : Action
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content(navigator: OverlayNavigator<Action>) {
        // Closing the sheet without a pick still finishes the overlay, so the caller gets Dismiss
        // rather than no result.
        ModalBottomSheet(onDismissRequest = { navigator.finish(Action.Dismiss) }) {
            Text(stringResource(R.string.gift_tracker_sort_overlay_kt), Modifier.padding(16.dp))
            // Adding a SortOrder value adds a row here.
            for (option in GiftTrackerScreen.SortOrder.entries) {
                // A null sort matches no entry, so no row is selected.
                OptionRow(option.name, option == sort) { navigator.finish(Action.SelectSort(option)) }
            }
        }
    }
}

/** One choice of a sheet: its label and a radio button, the whole row a tap target. */
@Composable
fun OptionRow(label: String, selected: Boolean, onClick: () -> Unit) {
    // The row and its radio button share onClick, so tapping either one picks the option.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = onClick)
        Text(label)
    }
}
