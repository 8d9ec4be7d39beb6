package unnamed

import st.babyli.babylist.model.catalog.CatalogProductListSortType
import com.slack.circuit.runtime.CircuitUiState

/**
 * What the product list's filters sheet shows (ProductListFiltersPresenter's state): the sort, the
 * list's facets with their selections, and the list's product count. The sheet's controls send
 * [FilterAction]s to [eventSink].
 */
data class FilterState(
    val sortOption: CatalogProductListSortType,
    val filters: List<FilterEntry>,
    val resultCount: Int,
    @JvmField val eventSink: (FilterAction) -> Unit,
) : CircuitUiState

/** The range facet a range edit of the filters sheet is for. */
typealias NumericRangeFilterEntry = FilterEntry.NumericRangeFilterWithSelection
