package st.babyli.babylist.feature.gifttracker

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import st.babyli.babylist.model.registry.gifttracker.GiftGiverFilterCounts
import unnamed.BottomSheet
import unnamed.BottomSheetState
import unnamed.SelectableOptionRow
import unnamed.SheetStyle
import unnamed.rememberBottomSheetState

/**
 * Sheet listing the four filters in a fixed order, each with its count. skipPartiallyExpanded
 * opens it straight to full height.
 */
@Composable
fun FilterContent(
    selectedFilter: GiftTrackerScreen.Filter,
    counts: GiftGiverFilterCounts?,
    onDismiss: () -> Unit,
    sheetState: BottomSheetState = rememberBottomSheetState(skipPartiallyExpanded = true),
    onSelect: (GiftTrackerScreen.Filter) -> Unit,
) {
    BottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        style = SheetStyle.Default,
    ) {
        // When counts is null, every row still appears and shows 0.
        FilterRow(GiftTrackerScreen.Filter.All, counts?.all ?: 0, selectedFilter, onSelect)
        FilterRow(GiftTrackerScreen.Filter.NotPurchased, counts?.notPurchased ?: 0, selectedFilter, onSelect)
        FilterRow(GiftTrackerScreen.Filter.Received, counts?.received ?: 0, selectedFilter, onSelect)
        FilterRow(GiftTrackerScreen.Filter.PurchasedSurpriseGifts, counts?.purchasedSurpriseGifts ?: 0, selectedFilter, onSelect)
    }
}

@Composable
fun FilterRow(
    filter: GiftTrackerScreen.Filter,
    count: Int,
    selected: GiftTrackerScreen.Filter,
    onSelect: (GiftTrackerScreen.Filter) -> Unit,
) {
    // labelRes is formatted with the count, so a count of 3 fills the label's placeholder with 3.
    val text = stringResource(filter.labelRes, count)
    // Exactly one row is marked: the one equal to the current filter.
    val isSelected = filter == selected

    SelectableOptionRow(
        text = text,
        onClick = { onSelect(filter) },
        selected = isSelected,
    )
}
