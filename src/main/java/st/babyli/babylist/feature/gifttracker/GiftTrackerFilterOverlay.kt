/*
 * Presents the giver filter choices as a Circuit overlay and reports the user's choice back as its
 * result: the current filter and optional counts go to FilterContent, and its callbacks finish the
 * navigator with Dismiss or SelectFilter.
 */
package st.babyli.babylist.feature.gifttracker

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import st.babyli.babylist.model.registry.gifttracker.GiftGiverFilterCounts
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator

/** Gift tracker filter bottom sheet overlay. */
class GiftTrackerFilterOverlay(
    val filter: GiftTrackerScreen.GiverFilter,
    val counts: GiftGiverFilterCounts?,
) : Overlay<GiftTrackerFilterOverlay.Action> {

    /**
     * Overlay result: Dismiss when the sheet is closed, SelectFilter carrying the tapped row's
     * filter.
     */
    sealed interface Action {
        data object Dismiss : Action

        data class SelectFilter(val filter: GiftTrackerScreen.GiverFilter) : Action
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content(navigator: OverlayNavigator<Action>) {
        // counts may be null; FilterContent then shows zero on each row.
        FilterContent(
            selectedFilter = filter,
            counts = counts,
            onDismiss = { navigator.finish(Action.Dismiss) },
            onSelect = { navigator.finish(Action.SelectFilter(it)) },
        )
    }
}
