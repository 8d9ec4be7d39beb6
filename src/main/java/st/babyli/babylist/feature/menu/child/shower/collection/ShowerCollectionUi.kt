/*
 * Draws the shower collection screen entirely from a ShowerCollectionState and sends every user
 * action back through that state's eventSink, so the UI holds no state of its own.
 * ShowerCollectionUi puts the content inside a scaffold whose title and divider colour come from
 * state.toolbarState. ShowerCollectionContent picks a loading indicator, an empty state, or one of
 * two loaded lists based on the state's subtype. In the hosted-events list, each header becomes a
 * card built on HostedEventCard, which brings together the image box, the text details and
 * optional tap or long-press handlers.
 */
package st.babyli.babylist.feature.menu.child.shower.collection

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen.ShowerCollectionEvent
import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen.ShowerCollectionState
import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen.ShowerCollectionState.LoadedState
import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen.ShowerCollectionState.LoadingState
import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen.ShowerCollectionState.ShowerHeader
import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen.ShowerCollectionState.ShowerHeader.BabyShowerHeader
import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen.ShowerCollectionState.ShowerHeader.BabyShowerSaveTheDateHeader
import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen.ShowerCollectionState.LoadedState.Legacy as LegacyState
import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen.ShowerCollectionState.LoadedState.ShowMan as ShowManState
import st.babyli.babylist.R
import st.babyli.babylist.api.model.ApiHostedEventType
import unnamed.AppColors
import unnamed.AppShapes
import unnamed.AppTypography
import unnamed.HorizontalSpacer
import unnamed.LoadingIndicator
import unnamed.VerticalSpacer
import unnamed.thenIfNotNull

@Composable
fun ShowerCollectionUi(
    modifier: Modifier = Modifier,
    state: ShowerCollectionState,
) {
    // System back is intercepted and sends the same BackClicked event as the toolbar back arrow,
    // so both routes leave the screen the same way, through whoever handles that event.
    BackHandler {
        state.eventSink(ShowerCollectionEvent.BackClicked)
    }
    // A null titleResId shows an empty title instead of failing the resource lookup.
    ScaffoldLayout(
        title = state.toolbarState.titleResId?.let { stringResource(it) } ?: "",
        color = state.toolbarState.dividingLineColor,
        onBack = {
            state.eventSink(ShowerCollectionEvent.BackClicked)
        },
        navigationIcon = { NavigationBackIcon() },
        actions = { ShowerCollectionActions(state) },
    ) {
        ShowerCollectionContent(state, modifier)
    }
}

@Composable
fun ShowerCollectionContent(
    state: ShowerCollectionState,
    modifier: Modifier,
) {
    // Chooses the view by state subtype. A LoadedState is split again, so Legacy state goes to
    // showersList and ShowMan state goes to the hosted-events list.
    when (state) {
        is LoadingState -> {
            LoadingIndicator()
        }

        is ShowerCollectionState.EmptyState -> {
            // The empty state's single button is mapped to AddShowerClicked. isShowManEnabled only
            // changes which header appears and the button label.
            EmptyState(
                modifier,
                state.isShowManEnabled,
                { state.eventSink(ShowerCollectionEvent.AddShowerClicked) },
            )
        }

        is LoadedState -> {
            when (state) {
                is LegacyState -> showersList(state, modifier)
                is ShowManState -> HostedEventsList(state, modifier)
            }
        }
    }
}

@Composable
fun HostedEventsList(state: ShowManState, modifier: Modifier) {
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(AppColors.background.primary),
    ) {
        // The item index is passed to each card so that its events carry the list position. For
        // example, the third header sends index 2.
        itemsIndexed(state.events) { index, event ->
            when (event) {
                is BabyShowerHeader -> BabyShowerCard(event, index, state.eventSink)
                is BabyShowerSaveTheDateHeader -> BabyShowerSaveTheDateCard(event, index, state.eventSink)
            }
        }
    }
}

@Composable
fun BabyShowerCard(
    event: BabyShowerHeader,
    index: Int,
    eventSink: (ShowerCollectionEvent) -> Unit,
) {
    // A regular baby shower card responds to a tap on the whole card. The tap sends
    // HostedEventClicked with the header id, the index and the BABY_SHOWER type. It has no
    // long-press action.
    HostedEventCard(
        header = event,
        showBorder = false,
        onClick = {
            eventSink(ShowerCollectionEvent.HostedEventClicked(event.headerId, index, ApiHostedEventType.BABY_SHOWER))
        },
        content = { BabyShowerCardContent(event) },
    )
}

@Composable
fun BabyShowerSaveTheDateCard(
    event: BabyShowerSaveTheDateHeader,
    index: Int,
    eventSink: (ShowerCollectionEvent) -> Unit,
) {
    // A save-the-date card gets no onClick, so the card as a whole is not tappable. Passing
    // showBorder = true here only adds the trailing admin icon, because HostedEventCard draws the
    // border on every card.
    HostedEventCard(
        header = event,
        showBorder = true,
        onLongClick = event.dateTime?.date?.let { date ->
            {
                eventSink(ShowerCollectionEvent.EditShowerDateClicked(event.headerId, index, event.title, date, ApiHostedEventType.BABY_SHOWER_SAVE_THE_DATE))
            }
        },
        content = { BabyShowerSaveTheDateContent(event, index, eventSink) },
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HostedEventCard(
    header: ShowerHeader,
    showBorder: Boolean,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // clip comes before clickable so the press ripple follows the rounded shape. The 1dp border is
    // drawn on every card no matter what showBorder is. The long-press handler below sits only on
    // the header row, with an empty onClick, so the content() area under it does not react to long
    // presses.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(AppShapes.medium)
            .thenIfNotNull(onClick) { clickable(onClick = it) }
            .background(AppColors.background.secondary)
            .border(1.dp, AppColors.border.primary, AppShapes.medium),
    ) {
        // Header row: image, event details and, for save-the-date cards, a trailing icon
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .thenIfNotNull(onLongClick) { combinedClickable(onClick = {}, onLongClick = it) }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            HostedEventImageBox(header)
            HorizontalSpacer(16.dp)
            HostedEventDetails(
                event = header,
                modifier = Modifier.weight(1f),
            )
            // This flag adds only a spacer and the admin icon after the details, which take the
            // remaining width through weight(1f).
            if (showBorder) {
                HorizontalSpacer(8.dp)
                CircularIcon(R.drawable.ic_admin_solid)
            }
        }
        // Card-specific content is placed under the header row, outside the long-press region.
        content()
    }
}

@Composable
fun HostedEventDetails(
    event: ShowerHeader,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // The optional countdown sits above the title with a spacer after it. The date and
        // location lines put their spacer before them, so a missing line leaves no extra gap.
        event.countdownString?.let {
            Text(
                text = it,
                style = textStyle(AppTypography.caption, AppColors.text.secondary),
            )
            VerticalSpacer(4.dp)
        }
        // The title is limited to two lines and ends with an ellipsis, so a long title cannot push
        // the date and location out of view.
        Text(
            text = event.title,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = textStyle(AppTypography.title, AppColors.text.primary),
        )

        event.dateTimeFormatted?.let {
            VerticalSpacer(4.dp)
            Text(
                text = it,
                style = textStyle(AppTypography.caption, AppColors.text.secondary),
            )
        }

        event.location?.let {
            VerticalSpacer(4.dp)
            Text(
                text = it,
                style = textStyle(AppTypography.caption, AppColors.text.secondary),
            )
        }
    }
}

@Composable
fun HostedEventImageBox(
    header: ShowerHeader,
) {
    // The Box layers the date text over the image, both anchored at the top start. Either one may
    // be missing, and if both are null the box has no content to take its size from.
    Box(
        modifier = Modifier
            .clip(AppShapes.medium)
            .background(AppColors.background.primary),
        contentAlignment = Alignment.TopStart,
    ) {
        header.backgroundImageUrl?.let { backgroundImageUrl ->
            ImageContent(
                url = backgroundImageUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                placeholder = ImagePlaceholder.None,
            )
        }
        header.dateTime?.let { dateTime ->
            SimpleDateText(dateTime.date, Modifier.padding(16.dp), null)
        }
    }
}

@Composable
fun ShowerCard(
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The border and the background use the same large shape. The clip comes after them so press
    // feedback stays inside the rounded corners. There is no bottom padding, so stacked cards are
    // spaced by each card's 16dp top padding.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .border(1.dp, AppColors.border.subtle, AppShapes.large)
            .background(AppColors.surface.primary, AppShapes.large)
            .clip(AppShapes.large)
            .pressClickable(onClick = { onClick() }),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}

@Composable
fun CircularIcon(
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
) {
    // Because padding(10) comes before size(20), the icon glyph is 20dp and the circular
    // background around it is 40dp across.
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = modifier
            .background(AppColors.surface.secondary, CircleShape)
            .padding(10.dp)
            .size(20.dp),
        tint = AppColors.icon.primary,
    )
}

@Composable
fun EmptyState(
    modifier: Modifier,
    isShowManEnabled: Boolean,
    eventSink: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppColors.background.primary),
    ) {
        // The separate manage-showers header appears only when ShowMan is disabled.
        if (!isShowManEnabled) {
            manageShowersHeader()
        }
        Column {
            val title = stringResource(R.string.shower_collection_ui_title)
            val description = stringResource(R.string.shower_collection_ui_description)
            // The button text depends on isShowManEnabled, and the caller's lambda is used
            // directly as the click handler.
            EmptyStateContent(
                buttonText = stringResource(if (isShowManEnabled) R.string.shower_collection_ui else R.string.shower_collection_ui_057c),
                onButtonClick = eventSink,
                title = title,
                description = description,
                image = { EmptyStateIllustration() },
            )
        }
    }
}
