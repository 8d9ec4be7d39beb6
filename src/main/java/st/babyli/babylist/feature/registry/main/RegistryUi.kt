/*
 * Renders the registry screen as one lazy list and connects it to the screen's event sink and
 * effect flow. RegistryContentWithPullToRefresh wraps RegistryContent, which lays out a status-bar
 * spacer, the header and a sticky header before params.listItems, so each entry sits three layout
 * indices after its position in listItems. scrollToStickyHeader, isScrolledToEnd and
 * PendingScrollToItemHandler all depend on that offset of three. EffectSubscription reports the
 * top visible index as the list moves and turns effects into scrolls or overlays. It shares an
 * isListScrolling flag with scrollToStickyHeader so that scrolls started from code are not
 * reported as user scrolls.
 */
package st.babyli.babylist.feature.registry.main

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.feature.placements.BannerUi
import st.babyli.babylist.feature.registry.main.header.RegistryHeaderUi
import unnamed.AccentColors
import unnamed.AppButton
import unnamed.AppFonts
import unnamed.AppShapes
import unnamed.AppTypography
import unnamed.BaseColors
import unnamed.BrandColors
import unnamed.ButtonSize
import unnamed.ButtonVariant
import unnamed.CaptionText
import unnamed.AppColors as ColorPalette
import unnamed.DarkStatusBarColor
import unnamed.FontVariants
import unnamed.HorizontalSpacer
import unnamed.LoadingIndicator
import unnamed.LocalDarkStatusBar
import com.slack.circuit.overlay.LocalOverlayHost
import com.slack.circuit.overlay.OverlayHost
import unnamed.PullToRefreshLayout
import unnamed.RegistryState
import unnamed.UnredeemedFundsOverlay
import unnamed.appClickable

/**
 * Used as the sticky list header when chooseAdventureHeaderState is non-null: three tappable
 * counters, each sending its own event, above the filter and organize buttons.
 */
@Composable
fun ChooseAdventureItemListHeader(
    header: RegistryScreen.ChooseAdventureHeaderState,
    params: RegistryScreen.RegistryState,
) {
    // Numbers get the large display style and the percent sign a smaller body style in the same
    // accent color, so a percentage of 42 shows as a large 42 followed by a small %.
    val numberStyle = AppFonts.display(AppTypography.numberLarge)
        .copy(color = AccentColors.Default.color)
        .toSpanStyle()
    val percentStyle = AppFonts.display(AppTypography.bodyMedium)
        .copy(color = AccentColors.Default.color)
        .toSpanStyle()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(ColorPalette.Surface.secondary),
    ) {
        // Top row: three numbers
        Row(modifier = Modifier.height(IntrinsicSize.Min)) {
            ChooseAdventureNumber(
                text = buildAnnotatedString {
                    // The item count also picks the plural form of the caption shown beside it.
                    withStyle(numberStyle) { append(params.itemCount.toString()) }
                },
                contentDescription = pluralStringResource(
                    R.plurals.choose_adventure_x_items_chosen_title,
                    params.itemCount,
                ),
                onClick = { params.eventSink(RegistryScreen.Event.ChosenItemsClicked) },
            )
            // The dividers fill the intrinsic minimum height set on the enclosing Row, so they
            // match the number cells instead of growing.
            VerticalDivider(thickness = 1.dp, color = ColorPalette.Stroke.subtle.primary)
            ChooseAdventureNumber(
                text = buildAnnotatedString {
                    withStyle(numberStyle) { append(header.checklistPercentage.toString()) }
                    withStyle(percentStyle) { append("%") }
                },
                contentDescription = stringResource(R.string.choose_adventure_gifts_rerolled_title),
                onClick = { params.eventSink(RegistryScreen.Event.RerolledClicked) },
            )
            VerticalDivider(thickness = 1.dp, color = ColorPalette.Stroke.subtle.primary)
            ChooseAdventureNumber(
                text = buildAnnotatedString {
                    withStyle(numberStyle) { append(header.remainingCount.toString()) }
                },
                contentDescription = stringResource(R.string.choose_adventure_gifts_left_title),
                onClick = { params.eventSink(RegistryScreen.Event.RemainingClicked) },
            )
        }

        // Bottom row: buttons
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            FilterButton(params, hasBackground = true)
            OrganizeButton(params)
        }
    }
}

/**
 * Despite its name, contentDescription is drawn as the visible caption. Bottom alignment and the
 * caption's 4dp bottom padding set the caption's bottom edge slightly above the bottom of the
 * number.
 */
@Composable
fun ChooseAdventureNumber(
    text: AnnotatedString,
    contentDescription: String,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .appClickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        Text(text = text)
        HorizontalSpacer(4.dp)
        CaptionText(
            text = contentDescription,
            modifier = Modifier.padding(bottom = 4.dp),
            style = AppFonts.displayWeighted(AppTypography.labelSmall, FontVariants.Medium.weight),
        )
    }
}

@Composable
fun EffectSubscription(
    list: LazyListState,
    params: RegistryScreen.RegistryState,
    state: RegistryState,
    scrollToTop: suspend () -> Unit,
) {
    val overlayHost = LocalOverlayHost.current
    // Remembered so recomposition does not create a new flow; it emits whenever
    // firstVisibleItemIndex changes.
    val topIndexFlow = remember { snapshotFlow { list.firstVisibleItemIndex } }
    // Set while the list is scrolled from code, so those index changes are not reported
    val isListScrolling = remember { mutableStateOf(false) }
    // Holds the id from a ScrollToItemById effect until that id is found in listItems and scrolled
    // to.
    val pendingScrollToItemId = remember { mutableStateOf<Int?>(null) }
    // Lets the long-lived collector below read the current listItems rather than the list captured
    // when it started.
    val items = rememberUpdatedState(params.listItems)

    // Keyed on Unit, so the collector starts once and runs for as long as this composable stays in
    // composition.
    LaunchedEffect(Unit) {
        topIndexFlow
            .distinctUntilChanged()
            .collect { firstVisibleIndex ->
                if (isListScrolling.value) return@collect
                // Computed from the layout at the moment the index changes, not from the index
                // itself.
                val lastItemVisible = isScrolledToEnd(list, items.value)
                params.eventSink(
                    RegistryScreen.RegistryEvent.ListEvent.TopItemIndexChanged(firstVisibleIndex, lastItemVisible),
                )
            }
    }

    PendingScrollToItemHandler(
        params = params,
        list = list,
        pendingScrollToItemId = pendingScrollToItemId.value,
        onPendingScrollHandled = { pendingScrollToItemId.value = it },
        scrollToItem = { index -> scrollToStickyHeader(list, isListScrolling, index) },
    )

    // Keyed on effectFlow, so a new flow instance cancels the old collection and starts a new one.
    LaunchedEffect(params.effectFlow) {
        params.effectFlow
            .collect { effect ->
                launch {
                    // Each effect runs in its own child coroutine, so waiting for an overlay
                    // result or an animated scroll does not hold back later effects.
                    when (effect) {
                        is RegistryScreen.RegistryEffect.ScrollToTop -> scrollToTop()
                        is RegistryScreen.RegistryEffect.ScrollToItemById -> pendingScrollToItemId.value = effect.itemId
                        is RegistryScreen.RegistryEffect.ShowRedeemGroupGiftFundsOverlay ->
                            handleNavigationResult(overlayHost, effect.overlay, params.eventSink)
                        else -> Unit
                    }
                }
            }
    }
}

/**
 * Scrolls to the list entry whose id is pending, then clears the pending id.
 */
@Composable
fun PendingScrollToItemHandler(
    params: RegistryScreen.RegistryState,
    list: LazyListState,
    pendingScrollToItemId: Int?,
    onPendingScrollHandled: (Int?) -> Unit,
    scrollToItem: suspend (Int) -> Unit,
) {
    // Restarts whenever the list or the pending id changes. An id not yet in the list stays
    // pending and is retried when listItems changes, and a new id cancels a scroll still running
    // for the old one.
    LaunchedEffect(params.listItems, pendingScrollToItemId) {
        val targetId = pendingScrollToItemId
            ?: return@LaunchedEffect
        // Only Row entries are matched by regItemState.id; other entry kinds are skipped.
        val foundIndex = params.listItems.indexOfFirst {
            it is RegistryScreen.RegistryListEntry.Row && it.regItemState.id == targetId
        }
        if (foundIndex == -1) return@LaunchedEffect
        // Entries follow the three rows shown above them in the list
        val adjustedIndex = if (foundIndex != -1) foundIndex + 3 else foundIndex
        // Suspends until the scroll finishes. For an entry at position 0, the scroll target is
        // layout index 3.
        scrollToItem(adjustedIndex)
        val lastItemVisible = isScrolledToEnd(list, params.listItems)
        // Reported here because the index collector ignores changes while isListScrolling is set.
        params.eventSink(RegistryScreen.RegistryEvent.ListEvent.TopItemIndexChanged(adjustedIndex, lastItemVisible))
        // Clearing the id stops later list updates from scrolling to the same entry again.
        onPendingScrollHandled(null)
    }
}

/**
 * Starts the effect subscription and builds the list in a fixed order that the index offset of
 * three relies on.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RegistryContent(
    params: RegistryScreen.RegistryState,
    state: RegistryState,
    list: LazyListState,
    itemContent: @Composable (RegistryScreen.RegistryListEntry) -> Unit,
    scrollToTop: suspend () -> Unit,
) {
    EffectSubscription(
        list = list,
        params = params,
        state = state,
        scrollToTop = scrollToTop,
    )
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.Surface.primary),
        state = list,
    ) {
        // Layout index 0; index 1 is the header and index 2 is the sticky header.
        item { StatusBarBackground() }
        item { RegistryHeader(params) }
        // This key is the one scrollToStickyHeader looks up to measure the pinned header.
        stickyHeader(key = "REG_ITEM_LIST_STICKY_HEADER") { stickyHeaderContent(params) }
        // Entries start at layout index 3.
        items(params.listItems) { entry -> itemContent(entry) }
    }
}

@Composable
fun RegistryContentWithPullToRefresh(
    params: RegistryScreen.RegistryState,
    state: RegistryState,
    list: LazyListState,
    itemContent: @Composable (RegistryScreen.RegistryListEntry) -> Unit,
) {
    // The indicator is drawn in addition to the list, not in place of it.
    if (params.isLoading) {
        LoadingIndicator()
    }

    PullToRefreshLayout(
        refreshing = params.isRefreshing,
        onRefresh = { params.eventSink(RegistryScreen.RegistryEvent.ListEvent.PulledToRefresh) },
        indicatorPadding = PaddingValues(top = 56.dp),
    ) {
        // ScrollToTop animates to index 0, the status-bar spacer, which is the very top of the
        // list.
        RegistryContent(
            params = params,
            state = state,
            list = list,
            itemContent = itemContent,
            scrollToTop = { list.animateScrollToItem(0) },
        )
    }
}

@Composable
fun RegistryHeader(params: RegistryScreen.RegistryState) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorPalette.Surface.secondary),
    ) {
        BannerUi(params.bannerState)
        RegistryHeaderUi(params.headerState)
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * A spacer whose only height comes from the status bar inset, painted in the dark or default
 * status bar color. As list item 0, it scrolls away with the content.
 */
@Composable
fun StatusBarBackground() {
    val statusBarBgColor = if (LocalDarkStatusBar.current) {
        DarkStatusBarColor
    } else {
        BaseColors.statusBar
    }

    Spacer(
        modifier = Modifier
            .background(statusBarBgColor)
            .fillMaxWidth()
            .statusBarsPadding(),
    )
}

/**
 * Animates the list so the item at the given layout index lands just below the pinned sticky
 * header. It sets isListScrolling for the whole scroll so the index collector ignores the
 * movement.
 */
suspend fun scrollToStickyHeader(
    list: LazyListState,
    isListScrolling: MutableState<Boolean>,
    index: Int,
) {
    isListScrolling.value = true
    try {
    // A negative index skips the scroll, but the flag is still set and then reset.
    if (index > -1) {
        val visibleItems = list.layoutInfo
            .visibleItemsInfo
        // The header's size is known only while it is among the visible items; otherwise the
        // offset is 0 and the item is aligned to the top of the viewport.
        val stickyHeaderHeight = visibleItems.firstOrNull {
            it.key == "REG_ITEM_LIST_STICKY_HEADER"
        }?.size ?: 0
        // A negative offset leaves the item shifted down by that many pixels; with a 120px header,
        // the item's top ends at 120px, just under the header.
        list.animateScrollToItem(index, -stickyHeaderHeight)
    }
    } finally {
        // Runs on cancellation too, so a scroll interrupted by a new pending id does not leave
        // index reporting switched off.
        isListScrolling.value = false
    }
}

/**
 * True when the last visible layout item is the last entry, found by adding the three leading
 * items. With 5 entries, lastIndex 4 maps to layout index 7. With no entries the target stays -1,
 * which never matches a real index, so the result is false.
 */
fun isScrolledToEnd(list: LazyListState, items: List<RegistryScreen.RegistryListEntry>): Boolean {
    val lastItem = list.layoutInfo
        .visibleItemsInfo
        .lastOrNull()
    if (lastItem != null) {
        val lastIndex = items.lastIndex
        if (lastItem.index == (if (lastIndex != -1) lastIndex + 3 else lastIndex)) {
            return true
        }
    }
    return false
}

/**
 * Suspends until the overlay returns an action, and only RedeemFunds sends an event; a dismissal
 * does nothing.
 */
suspend fun handleNavigationResult(
    overlayHost: OverlayHost,
    overlay: UnredeemedFundsOverlay,
    onEvent: (RegistryScreen.RegistryEvent) -> Unit,
) {
    when (overlayHost.show(overlay)) {
        UnredeemedFundsOverlay.Action.Dismiss -> Unit
        UnredeemedFundsOverlay.Action.RedeemFunds -> {
            onEvent(RegistryScreen.RegistryEvent.RedeemEvent.RedeemGroupGiftFunds)
        }
    }
}

/**
 * Fills the sticky header with the choose-adventure header when its state is present, otherwise
 * the regular item list header. The category tabs and footer follow in both cases.
 */
@Composable
fun stickyHeaderContent(
    params: RegistryScreen.RegistryState,
) {
    val headerState = params.chooseAdventureHeaderState
    if (headerState != null) {
        ChooseAdventureItemListHeader(headerState, params)
    } else {
        RegItemListHeader(params)
    }

    RegistryCategoryTabHeader(params)
    RegistryStickyHeaderFooter(params)
}
