/*
 * Draws the gift tracker screen shown when no gifts have been bought yet. There are no search or
 * sort controls, because there is nothing to search. The banner ad, a prompt to add a first
 * registry item, and the shared footer sit in one scrolling column.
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
internal fun GiftTrackerScreen.State.NoGiftsPurchased.GiftTrackerNoGiftsUi() {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(AppColors.surface.primary)
                .verticalScroll(rememberScrollState()),
    ) {
        // With no search bar above it, this spacer keeps the ad away from the top edge.
        VerticalSpacer(8.dp)
        ImageBannerAdUi(
            Modifier.padding(vertical = 8.dp, horizontal = 16.dp),
            header.imageBannerAd,
        )
        // The click is sent as ClickRegistry through the footer's eventSink and is remembered
        // against this state instance.
        GiftTrackerMessageBox(
            headerRes = R.string.gift_registry_add,
            titleRes = R.string.add_first_item_to_registry,
            subtitle = stringResource(id = R.string.gift_tracker_no_gifts_subtitle),
            onClick = remember(this@GiftTrackerNoGiftsUi) { { footer.eventSink(NavigationEvent.ClickRegistry) } },
        )
        // Ends with the same footer as the other empty-state screens.
        footer.GiftTrackerFooter()
    }
}
