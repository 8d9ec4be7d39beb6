/*
 * Draws the gift tracker screen shown when filters leave no gifts. The search and sort controls
 * and the banner ad stay at the top, a message box follows, and the shared footer closes the
 * screen. The whole column scrolls, so the footer stays reachable on short screens.
 */
package st.babyli.babylist.feature.gifttracker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.placements.ImageBannerAdUi
import unnamed.AppColors
import unnamed.VerticalSpacer

@Composable
internal fun GiftTrackerScreen.State.NoFilterResults.GiftTrackerNoFilterResultsUi() {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(AppColors.surface.primary)
                .verticalScroll(rememberScrollState()),
    ) {
        // Keeps the search and sort controls visible so the user can change the filters that
        // emptied the list.
        GiftTrackerSearchSortUi(searchAndFilters)
        ImageBannerAdUi(
            Modifier.padding(vertical = 8.dp, horizontal = 16.dp),
            header.imageBannerAd,
        )
        VerticalSpacer(8.dp)
        // The message box's click goes through the footer's eventSink as ClickRegistry, the same
        // event as the footer's add-item button. Its remember is keyed on this state.
        GiftTrackerMessageBox(
            headerRes = R.string.gift_registry_update,
            titleRes = R.string.add_or_edit_item_in_registry,
            subtitle = stringResource(id = R.string.gift_tracker_no_filter_results_subtitle),
            onClick = remember(this@GiftTrackerNoFilterResultsUi) { { footer.eventSink(NavigationEvent.ClickRegistry) } },
        )
        // The footer is drawn with the footer state held by this screen state.
        footer.GiftTrackerFooter()
    }
}
