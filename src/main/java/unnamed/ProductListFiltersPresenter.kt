/*
 * Keeps the sheet's working sort, selections and half-typed range bounds in remembered Compose
 * state, seeded from the constructor values, and hands the sheet a FilterState with a single
 * action handler. Each action either edits that state, which recomposes and yields a new
 * FilterState, or finishes the overlay navigator with a result, so the list sees nothing until a
 * finish. A range bound moves in two steps: its typed text is held per filter key, and only a
 * finishing action turns that text into a numeric selection.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.slack.circuit.overlay.OverlayNavigator
import com.slack.circuit.runtime.presenter.Presenter
import st.babyli.babylist.model.catalog.CatalogFacetFilterType
import st.babyli.babylist.model.catalog.CatalogProductListSortType

/**
 * The presenter of the product list's filters sheet (FiltersOverlay): starts from the list's
 * product count, facets, sort and selections; the sheet edits the sort and selections, and
 * applying, clearing or dismissing finishes the sheet with that result for the list.
 */
class ProductListFiltersPresenter(
    private val totalCount: Int,
    private val filters: List<CatalogFacetFilterType>,
    private val sortType: CatalogProductListSortType,
    private val selectedFilters: Map<String, FilterSelection>,
    private val navigator: OverlayNavigator<FiltersOverlayResult>,
    // Passed by the activity component as it builds the sheet's presenter.
    private val stringResolver: StringResolver,
) : Presenter<FilterState> {

    fun interface Factory {
        fun create(
            totalCount: Int,
            filters: List<CatalogFacetFilterType>,
            sortType: CatalogProductListSortType,
            selectedFilters: Map<String, FilterSelection>,
            navigator: OverlayNavigator<FiltersOverlayResult>,
        ): ProductListFiltersPresenter
    }

    @Composable
    override fun present(): FilterState {
        // remember keeps these across recompositions only; the constructor values seed them once,
        // so later changes to those values do not reset the edits.
        var sort by remember { mutableStateOf(sortType) }
        var selected by remember { mutableStateOf(selectedFilters) }
        // A range bound typed as text, kept until its field finishes editing.
        var rangeText by remember { mutableStateOf<Map<String, Pair<String?, String?>>>(emptyMap()) }

        // A null value removes the key, so a cleared facet leaves no entry; the map is replaced,
        // not mutated, so the state write triggers recomposition.
        fun select(key: String, value: FilterSelection?) {
            selected = if (value == null) selected - key else selected + (key to value)
        }

        // The filter's current range, or its full start-to-endInclusive bounds when nothing or
        // another kind of selection is stored; with bounds 0 to 500 and nothing selected, a
        // finished start of 25 yields 25 to 500.
        fun rangeOf(filter: NumericRangeFilterEntry): FilterSelection.NumericRange =
            selected[filter.filter.key] as? FilterSelection.NumericRange
                ?: FilterSelection.NumericRange(filter.filter.start, filter.filter.endInclusive)

        // selectFacets receives the current selections on every recomposition, so the shown facets
        // follow each edit, while totalCount stays the constructor's value.
        return FilterState(sort, CatalogProductListFacetFilters.selectFacets(filters, selected), totalCount) { action ->
            when (action) {
                is FilterAction.UpdatedSort -> sort = action.value
                is FilterAction.UpdatedFilter -> select(action.key, action.value)
                is FilterAction.FilterEdit.Updated ->
                    select(action.filter.filter.key, FilterSelection.NumericRange(action.range.start, action.range.endInclusive))
                is FilterAction.FilterEdit.StartUpdated -> {
                    val key = action.filter.filter.key
                    // Keeps the other bound's pending text, so typing a new start leaves a
                    // half-typed end of the same filter in place.
                    rangeText = rangeText + (key to (action.rangeStart to rangeText[key]?.second))
                }
                is FilterAction.FilterEdit.EndUpdated -> {
                    val key = action.filter.filter.key
                    rangeText = rangeText + (key to (rangeText[key]?.first to action.rangeEnd))
                }
                // A finished bound replaces that end of the range; text that is no number leaves it.
                is FilterAction.FilterEdit.StartFinishedEditing -> {
                    val key = action.filter.filter.key
                    // With pending start "25" and a selected range 10 to 200, the selection
                    // becomes 25 to 200; "abc" or no pending text selects nothing.
                    rangeText[key]?.first?.toFloatOrNull()?.let { select(key, rangeOf(action.filter).copy(start = it)) }
                    // The pending text for this key is removed whether or not it parsed.
                    rangeText = rangeText - key
                }
                is FilterAction.FilterEdit.EndFinishedEditing -> {
                    val key = action.filter.filter.key
                    rangeText[key]?.second?.toFloatOrNull()?.let { select(key, rangeOf(action.filter).copy(endInclusive = it)) }
                    rangeText = rangeText - key
                }
                // Only selections whose formatted text is non-empty are handed back, so one that
                // formats to null or nothing drops out of the applied result.
                FilterAction.FilterActionCommand.ApplyChanges ->
                    navigator.finish(FiltersOverlayResult.Applied(sort, selected.filterValues { !it.format().isNullOrEmpty() }))
                // Reset and Dismissed carry no sort or selections, so the edits made in the sheet
                // are not passed on.
                FilterAction.FilterActionCommand.ClearAll -> navigator.finish(FiltersOverlayResult.Reset)
                FilterAction.FilterActionCommand.Dismiss -> navigator.finish(FiltersOverlayResult.Dismissed)
            }
        }
    }
}
