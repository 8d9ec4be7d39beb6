/*
 * Draws the product list's sort and filter overlay. ProductListFiltersOverlayContent passes the
 * sort options and the apply, reset and close callbacks to SortFilterOverlay, and fills its body
 * with Filters. Filters walks state.filters and sends each FilterSelection variant to its own
 * section. Boolean filters become a switch row. Multi-select, rating and numeric range filters
 * become collapsible sections that show a summary of the current selection. These composables keep
 * no state of their own: each recomposition reads the selections from FilterState, and every user
 * action goes back through its callbacks.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
public fun BooleanFilterSection(filter: FilterSelection.BooleanFilterWithSelection, state: FilterState) {
    val selected = filter.selection?.value.orFalse()
    val booleanFilter = filter.filter
    // The title is a format resource filled with the filter's label and its result count.
    val title = stringResource(R.string.product_list_filters_overlay_content_kt_title_0158, booleanFilter.label, booleanFilter.count)
    SwitchRow(
        text = title,
        checked = selected,
        onCheckedChange = { state.onBooleanFilterChanged(filter, !selected) },
    )
}

@Composable
public fun CheckboxRow(checked: Boolean, title: String, subtitle: String, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .clickableWithRipple(onClick = { onCheckedChange(!checked) }),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LabeledCheckbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            label = title,
            style = CheckboxStyle.Default,
            colorVariant = ColorVariant.PRIMARY,
        )
        Text(text = subtitle, color = AppColors.Content.Secondary, style = AppTypography.BodySmall)
    }
}

@Composable
public fun Filters(state: FilterState, expandedSectionKey: String) {
    for (filterSelection in state.filters) {
        // Every filter gets a spacer and divider above it, including the first one.
        VerticalSpacer(8.dp)
        SectionDivider()
        when (filterSelection) {
            is FilterSelection.BooleanFilterWithSelection -> {
                BooleanFilterSection(filterSelection, state)
            }
            is FilterSelection.MultiSelectFilterWithSelection -> {
                // A section starts expanded only when its filter key equals expandedSectionKey, so
                // at most the sections sharing that one key are open.
                val expanded = filterSelection.filter.key == expandedSectionKey
                val multiSelect = filterSelection.filter
                // With no selection the summary is null. Otherwise the labels of the selected ids
                // are joined, so selected labels Red and Blue give "Red, Blue".
                val summary = filterSelection.selection?.values?.let {
                    multiSelect.labelsForIds(it).joinToString(", ")
                }
                CollapsibleFilterSection(multiSelect.label, summary, expanded) {
                    MultiSelectSection(state, filterSelection)
                }
            }
            is FilterSelection.RatingFilterWithSelection -> {
                val expanded = filterSelection.filter.key == expandedSectionKey
                val rating = filterSelection.filter
                // The rating summary is the label of the single selected id, or null when nothing
                // is selected.
                val summary = filterSelection.selection?.value?.let { rating.labelForId(it) }
                CollapsibleFilterSection(rating.label, summary, expanded) {
                    RatingSection(state, filterSelection)
                }
            }
            is FilterSelection.NumericRangeFilterWithSelection -> {
                val expanded = filterSelection.filter.key == expandedSectionKey
                val numericRange = filterSelection.filter
                val selection = filterSelection.selection
                // A summary is only shown when the selection narrows the full range
                val summary = if (selection != null &&
                    (selection.start > numericRange.range.start || selection.endInclusive < numericRange.range.endInclusive)
                ) {
                    // A selection of 20..500 inside a full range of 0..500 raises the start, so
                    // both ends are converted with roundedToInt and joined with " - ". A selection
                    // equal to the full range gives null.
                    listOfValues(roundedToInt(selection.start), roundedToInt(selection.endInclusive))
                        .joinToString(" - ") { it.toString() }
                } else {
                    null
                }
                CollapsibleFilterSection(numericRange.label, summary, expanded) {
                    NumericRangeSection(state, filterSelection)
                }
            }
        }
    }
}

@Composable
public fun MultiSelectSection(state: FilterState, filter: FilterSelection.MultiSelectFilterWithSelection) {
    // A null selection counts as empty, which checks the "all" row below.
    val selected = filter.selection?.values ?: emptyList()
    val multiSelect = filter.filter
    Column {
        // The "all" row is checked while no single value is selected
        CheckboxRow(
            selected.isEmpty(),
            stringResource(R.string.product_list_filters_overlay_content_kt_title, multiSelect.label),
            state.resultCount.toString(),
            { state.onMultiSelectCleared(multiSelect) },
        )
        for (value in multiSelect.values) {
            CheckboxRow(
                selected.contains(value.value),
                value.label,
                value.count.toString(),
                { checked ->
                    state.onMultiSelectChanged(
                        multiSelect,
                        if (checked) selected + value.value else selected - value.value,
                    )
                },
            )
        }
    }
}

@Composable
public fun NumericRangeSection(state: FilterState, filter: FilterSelection.NumericRangeFilterWithSelection) {
    val numericRange = filter.filter
    // The slider position defaults to the filter's full bounds and is replaced by the selection
    // when one exists.
    var selectedRange = SliderRange(numericRange.start, numericRange.endInclusive)
    val overridenSelected = filter.selection
    if (overridenSelected != null) {
        selectedRange = SliderRange(overridenSelected.start, overridenSelected.endInclusive)
    }
    // The full bounds are always passed as the slider's track, separate from the selected range.
    val filterRange = SliderRange(numericRange.start, numericRange.endInclusive)
    val startText = roundedToInt(selectedRange.start).toString()
    val endText = roundedToInt(selectedRange.endInclusive).toString()
    FilterPriceSliderAndText(
        filterRange,
        selectedRange,
        startText,
        endText,
        { range -> state.onRangeChanged(filter, range) },
        { state.onRangeStartTextCommitted(filter) },
        { state.onRangeEndTextCommitted(filter) },
        { text -> state.onRangeStartTextChanged(filter, text) },
        { text -> state.onRangeEndTextChanged(filter, text) },
    )
}

@Composable
public fun ProductListFiltersOverlayContent(state: FilterState, modifier: Modifier, title: String) {
    SortFilterOverlay(
        state.sortOptions,
        state.sortOption.name,
        { sortOption -> state.onSortOptionSelected(sortOption) },
        { state.onApply() },
        { state.onReset() },
        { state.onClose() },
        modifier,
        false,
    ) {
        // The title argument is passed as expandedSectionKey, so a section opens only when its
        // filter key equals this string.
        Filters(state, title)
    }
}

@Composable
public fun RatingSection(state: FilterState, filter: FilterSelection.RatingFilterWithSelection) {
    val value = filter.selection?.value
    val rating = filter.filter
    val title = stringResource(R.string.product_list_filters_overlay_content_kt_title, rating.label)
    RadioFilterRow(
        title,
        value == null,
        null,
        state.resultCount.toString(),
        onClick = { state.onRatingCleared(rating) },
    )
    for (ratingValue in rating.values) {
        RadioFilterRow(
            ratingValue.label,
            value == ratingValue.value,
            ratingValue.value.toDoubleOrNull(),
            ratingValue.count.toString(),
            onClick = { state.onRatingSelected(rating, ratingValue.value) },
        )
    }
}
