/*
 * Builds the filter sheet body: a modal bottom sheet with one row per giver filter, where tapping
 * a row hands that filter to onSelect and closing the sheet calls onDismiss.
 */
package st.babyli.babylist.feature.gifttracker

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import st.babyli.babylist.model.registry.gifttracker.GiftGiverFilterCounts

/**
 * Sheet listing the filters in a fixed order, each with its count. skipPartiallyExpanded
 * opens it straight to full height.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterContent(
    selectedFilter: GiftTrackerScreen.GiverFilter,
    counts: GiftGiverFilterCounts?,
    onDismiss: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    onSelect: (GiftTrackerScreen.GiverFilter) -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
    ) {
        // A null counts object shows every row as 0 rather than hiding the numbers.
        FilterRow(GiftTrackerScreen.GiverFilter.All, counts?.all ?: 0, selectedFilter, onSelect)
        FilterRow(GiftTrackerScreen.GiverFilter.Thanked, counts?.thanked ?: 0, selectedFilter, onSelect)
        FilterRow(GiftTrackerScreen.GiverFilter.NotThanked, counts?.notThanked ?: 0, selectedFilter, onSelect)
    }
}

@Composable
fun FilterRow(
    filter: GiftTrackerScreen.GiverFilter,
    count: Int,
    selected: GiftTrackerScreen.GiverFilter,
    onSelect: (GiftTrackerScreen.GiverFilter) -> Unit,
) {
    // The row reads the filter with its count, e.g. "Thanked (3)".
    val text = "${filter.name} ($count)"
    // Only the row whose filter equals selected is marked as selected.
    val isSelected = filter == selected

    // Tapping reports this row's filter even when it is already selected, leaving the caller to
    // decide what that means.
    OptionRow(
        label = text,
        onClick = { onSelect(filter) },
        selected = isSelected,
    )
}
