/*
 * Draws the share-event screen. ShareEventUi sets up back handling and a titled scaffold.
 * ShareEventContent then lays out the state's share options in a three-column grid and hands each
 * cell to GridItemContent. Both ways back, the system back press and the scaffold's navigation
 * click, send the same BackClicked event, so leaving the screen goes through one event. EventCard
 * is a separate card that shows an event's title, host label and guest label.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.share

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import st.babyli.babylist.R
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.BlScaffold
import unnamed.CardComposable.BLCard

@Composable
fun EventCard(
    title: String,
    hostLabel: String,
    guestLabel: String,
    modifier: Modifier,
) {
    // The size modifiers come after the caller's modifier, so the card is 238 by 269 dp unless the
    // caller's own modifier has already constrained it more tightly.
    BLCard(
        modifier
            .width(238.dp)
            .height(269.dp),
    ) {
        EventCardShareContent(
            title = title,
            hostLabel = hostLabel,
            guestLabel = guestLabel,
        )
    }
}

/** The event card's text: the event's title over its host and guest lines. */
@Composable
private fun EventCardShareContent(title: String, hostLabel: String, guestLabel: String) {
    Column(Modifier.padding(16.dp)) {
        Text(title, style = AppTypography.title)
        Text(hostLabel, style = AppTypography.body)
        Text(guestLabel, style = AppTypography.bodySmall)
    }
}

@Composable
fun ShareEventContent(
    state: ShareEventScreen.State,
) {
    // Fixed(3) splits the width into three equal columns. For example, five options make two rows,
    // and the second row holds two cells. The 20 dp spacing applies only between rows.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier =
            Modifier
                .fillMaxSize()
                .background(
                    color = AppColors.background.secondary,
                ),
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // The count is read from the same list that GridItemContent indexes, so every index it
        // gets is in range. ListItemGetter returns null for every item, and a new GridItemContent
        // is built for each cell on each composition.
        items(
            count = state.shareOptions.size,
            contentType = ListItemGetter(state.shareOptions),
        ) { index ->
            GridItemContent(state.shareOptions, state)(this, index)
        }
    }
}

// Main UI composable for the share event screen that displays a scaffold with share options
@Composable
fun ShareEventUi(
    state: ShareEventScreen.State,
    modifier: Modifier,
) {
    // Handle the system back press
    BackHandler(onBack = { state.eventSink(ShareEventScreen.ShareScreenEvent.BackClicked) })

    // Scaffold with the screen title and share options content
    BlScaffold(
        title = stringResource(R.string.share_event_title),
        modifier = modifier,
        backgroundColor = AppColors.background.primary,
        onNavigationClick = { state.eventSink(ShareEventScreen.ShareScreenEvent.BackClicked) },
    ) {
        ShareEventContent(state)
    }
}
