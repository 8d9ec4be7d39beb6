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
import unnamed.ActionRunnerFunction
import unnamed.BLCard
import unnamed.BlScaffold
import unnamed.BorderSpecs
import unnamed.ScreenActionFunction
import unnamed.f48

@Composable
fun EventCard(
    title: String,
    hostLabel: String,
    guestLabel: String,
    modifier: Modifier,
) {
    // The fixed 238 by 269 dp size is appended after the caller's modifier.
    BLCard(
        modifier
            .width(238.dp)
            .height(269.dp),
        BorderSpecs.standard,
    ) {
        EventCardShareContent(
            title = title,
            hostLabel = hostLabel,
            guestLabel = guestLabel,
        )
    }
}

@Composable
fun ShareEventContent(
    state: ShareEventScreen.State,
) {
    // Always three equal columns, whatever the screen width. The 24 dp horizontal padding comes
    // off each side before the width is split.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier =
            Modifier
                .fillMaxSize()
                .background(
                    color = f48.a.b,
                ),
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // One cell per option, in list order. An empty options list shows an empty grid.
        items(
            count = state.options.size,
            contentType = ListItemGetter(state.options),
        ) { index ->
            GridItemContent(state.options, state)(this, index)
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
    BackHandler(onBack = ActionRunnerFunction(state, 3))

    // Scaffold with the screen title and share options content
    BlScaffold(
        title = stringResource(R.string.share_event_title),
        modifier = modifier,
        containerColor = f48.a.a,
        onNavigationClick = ScreenActionFunction(state, 2),
    ) {
        // The grid fills the whole scaffold body.
        ShareEventContent(state)
    }
}
