package st.babyli.babylist.feature.gifttracker

import androidx.compose.runtime.Composable
import st.babyli.babylist.model.registry.gifttracker.GiftGiverFilterCounts
import unnamed.ResultNavigator
import unnamed.ResultOverlay

/** Gift tracker filter bottom sheet overlay. */
class GiftTrackerFilterOverlay(
    val filter: GiftTrackerScreen.Filter,
    val counts: GiftGiverFilterCounts?,
) : ResultOverlay<GiftTrackerFilterOverlay.Action> {

    /**
     * Result sent back when the sheet closes: a dismissal, or the filter the user picked.
     */
    sealed interface Action {
        data object Dismiss : Action

        data class SelectFilter(val filter: GiftTrackerScreen.Filter) : Action
    }

    @Composable
    override fun Content(navigator: ResultNavigator<Action>) {
        // Dismissing the sheet and tapping a row both finish the overlay, each with its own
        // Action.
        FilterContent(
            selectedFilter = filter,
            counts = counts,
            onDismiss = { navigator.finish(Action.Dismiss) },
            onSelect = { navigator.finish(Action.SelectFilter(it)) },
        )
    }
}
