/*
 * Fetches facets for the presenter's current query, turns them into catalog filters and restores
 * any selections from filterParams that still fit them, then asks the presenter to load products.
 * The presenter's state is set to facet loading first, and on success the filters and selected
 * filters are written back to it. On a failed fetch, products are loaded with onFacetsLoadFailed
 * and the filter list is not touched. Facets the mapper rejects are dropped, and parameters whose
 * key matches no loaded facet are ignored.
 */
package st.babyli.babylist.feature.shop.productlist

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.api.response.CatalogItemsAndFacetsResponse
import st.babyli.babylist.model.catalog.CatalogFacetFilterType
import unnamed.ApiFacetMapper
import unnamed.DefaultSearchOptions
import unnamed.FilterSelection

/**
 * filterParams maps a facet key to its raw value, with several values joined by colons.
 */
class ApplyFacetFiltersContinuation (
    private val presenter: CatalogProductListPresenter,
    private val scope: CoroutineScope,
    private val filterParams: Map<String, String>
) {
    suspend operator fun invoke() {
        val state = presenter.state
        val mutableState = state.value
        // fetchFacetsLoadingState is set to LOADING here and is not changed again in this method.
        val mutable = mutableState.copy(fetchFacetsLoadingState = CatalogProductListScreen.LoadState.LOADING)
        state.value = mutable

        val catalog = presenter.productRepository
        val result = catalog.fetchPage(
            presenter.getQuery(),
            null,
            DefaultSearchOptions,
            1,
            null
        )

        val throwableOrNull = result.exceptionOrNull()

        // A failure still triggers a product load with onFacetsLoadFailed as the lambda, and the
        // isSuccess check below then ends the method.
        if (throwableOrNull != null) {
            // handle in failure case
            presenter.loadProducts(scope) { presenter.onFacetsLoadFailed() }
        }

        if (!result.isSuccess) return

        // The successful value is cast to CatalogItemsAndFacetsResponse, and null facets are
        // treated as an empty list.
        val response = result.getOrNull() as CatalogItemsAndFacetsResponse
        val facetsAvailable = response.facets ?: listOf()
        val facets = arrayListOf<CatalogFacetFilterType>()

        for (facet in facetsAvailable) {
            // A null mapper result is skipped, so that facet never becomes a filter.
            val mappedFacet = ApiFacetMapper.toCatalogFilter(facet)
            if (mappedFacet != null) {
                facets.add(mappedFacet)
            }
        }

        val filters = facets.toImmutableList<CatalogFacetFilterType>()
        val selected = arrayListOf<Pair<String, FilterSelection>>()

        // Restore the filter selections passed in the parameters that still match the loaded facets
        for (filter in filters) {
            val filterKey = filter.key
            val param =  filterParams[filterKey]?.let { rawValue ->

                val selection: FilterSelection? = when (filter) {
                    is CatalogFacetFilterType.BooleanFilter -> {
                        // Only a value that toBoolean reads as true (a case-insensitive "true")
                        // restores the filter; any other value gives no selection.
                        FilterSelection.BooleanSelection(true).takeIf { _ ->
                            rawValue.toBoolean()
                        }
                    }
                    is CatalogFacetFilterType.MultiSelectFilter -> {
                        val values = filter.values
                        val filterValues = values.map { value ->
                            value.value
                        }

                        // Example: facet values red, blue and green with raw "blue:pink" keep only
                        // blue. The set keeps the facet's order, and no overlap gives no
                        // selection.
                        val filterParams2 = rawValue.split(":").toSet()
                        val filterMutable = filterValues.toMutableSet()
                        filterMutable.retainAll(filterParams2)
                        if (filterMutable.isEmpty()) null
                        else FilterSelection.MultiSelectSelection(filterMutable.toList())
                    }
                    is CatalogFacetFilterType.NumericRange -> {
                        // Exactly two colon-separated parts are needed. Example: "40:20" in a 10
                        // to 50 range becomes 20 to 40. An unparsable part becomes 0, and equal
                        // bounds or a bound outside the range give no selection.
                        val filterParams3  = rawValue.split(":")
                        if (filterParams3.size != 2) null
                        else {
                            val min = filterParams3[0].toFloatOrNull()?: 0.0f
                            val max = filterParams3[1].toFloatOrNull()?: 0.0f
                            val filterRange = filter.range
                            FilterSelection.NumericRangeSelection(
                                minOf(min, max),
                                maxOf(min, max)
                            ).takeIf { _ ->
                                filterRange.contains(min) && filterRange.contains(max) && max != min
                            }
                        }

                    }
                    is CatalogFacetFilterType.RatingFilter -> {
                        // Only the first colon-separated part is matched against the facet's
                        // values. The second field uses keyForMaxRating when it is set, and the
                        // matched value otherwise.
                        val filterValue = rawValue.split(":").firstOrNull();
                        val values = filter.values
                        val ratingValue = values.firstOrNull { value ->
                            value.value == filterValue
                        }?.let { value ->
                            FilterSelection.RatingSelection(
                                value.value,
                                filter.keyForMaxRating ?: value.value
                            )

                        }
                        ratingValue
                    }
                }

                if (selection != null) {
                    filter.key to selection
                } else null
            }
            if (param != null) {
                selected.add(param)
            }
        }

        // Each filter contributes at most one pair, keyed by its own key.
        val filterParams1 = selected.toMap().toMutableMap()
        // State is read again after the suspending fetch, so the copy keeps the current values of
        // the other fields.
        val mutableState2 = state.value
        val copy2 = mutableState2.copy(filters = filters, selectedFilters = filterParams1)
        state.value = copy2
        // Products load with the restored selections already written to state.
        presenter.loadProducts(scope) { presenter.onFacetsLoaded() }
    }
}
