/*
 * Draws the gift tracker screen shown when a search query matches nothing. It uses the same layout
 * as the no-filter-results screen, but the message names the query, and its button clears the
 * search instead of navigating. The footer still offers the trending and registry routes.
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
internal fun GiftTrackerScreen.State.NoSearchResults.GiftTrackerNoSearchResultsUi() {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(AppColors.surface.primary)
                .verticalScroll(rememberScrollState()),
    ) {
        // The controls stay on screen so the query can be edited in place.
        GiftTrackerSearchSortUi(searchAndFilters)
        ImageBannerAdUi(
            Modifier.padding(vertical = 8.dp, horizontal = 16.dp),
            header.imageBannerAd,
        )
        VerticalSpacer(8.dp)
        // orEmpty turns a null query into an empty string argument for the subtitle. The click
        // sends SearchSortEvent.OnClearSearch to the search state's eventSink, not to the footer.
        GiftTrackerMessageBox(
            headerRes = R.string.advanced_search,
            titleRes = R.string.gift_tracker_no_search_results_found,
            subtitle = stringResource(R.string.clear_filters_and_try_searching_again, searchAndFilters.searchQuery.orEmpty()),
            onClick = remember(this@GiftTrackerNoSearchResultsUi) { { searchAndFilters.eventSink(SearchSortEvent.OnClearSearch) } },
        )
        // The footer is reached by scrolling, below the message box.
        footer.GiftTrackerFooter()
    }
}
