/*
 * Filter set for product reviews. It offers only a sort and a rating filter, starts from the
 * review sort defaults and returns item lists unchanged. Equality and hashing look only at the
 * selected sort and the selected minimum rating, so instances with different review summaries can
 * still compare equal.
 */
package st.babyli.babylist.model.filter

import st.babyli.babylist.api.model.ApiProductReviewSummary
import st.babyli.babylist.model.catalog.CatalogItem
import st.babyli.babylist.model.catalog.CatalogSortOptions
import st.babyli.babylist.model.interfaces.CatalogFilter

import kotlinx.coroutines.CoroutineDispatcher

class CatalogReviewFilters(
    override val ioDispatcher: CoroutineDispatcher,
    var reviewSummary: ApiProductReviewSummary,
    preserveFilters: Boolean
) : CatalogFilters(ioDispatcher, emptyList(), preserveFilters = preserveFilters, sortType = CatalogSortFilter.SortType.REVIEWS) {

    /**
     * The sort and rating properties are inherited from CatalogFilters; no other filters are
     * offered for reviews.
     */
    override fun getSupportedFilters(): List<CatalogFilter> = listOf(sort, rating)

    /**
     * The copy is always built with preserveFilters true and then takes the duplicate() results of
     * both filters. The reviewSummary reference is shared, not duplicated.
     */
    override fun duplicate(): CatalogFilters = CatalogReviewFilters(ioDispatcher, reviewSummary, true).also { filters ->
        filters.sort = sort.duplicate() as CatalogSortFilter
        filters.rating = rating.duplicate() as CatalogRatingFilter
    }

    /**
     * Applies the provided filters to the given List<CatalogItem> and returns the filtered List<CatalogItem>
     *
     * @param items List<CatalogItem> to filter
     * @param excludeFilter CatalogFilter to exclude from list filtering
     * @return filtered List<CatalogItem>
     */
    override fun applyFilters(items: List<CatalogItem>, excludeFilter: CatalogFilter?): List<CatalogItem> = items

    /**
     * Sorts are compared by enum ordinal and ratings as nullable Ints, so two instances with no
     * rating selected (null) match.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is CatalogReviewFilters -> other.selectedSortOption.ordinal == selectedSortOption.ordinal && other.selectedRatingOption == selectedRatingOption
        else -> false
    }

    /**
     * A null rating adds 0, for example a sort hash h with rating 4 gives h * 31 + 4, and with no
     * rating gives h * 31.
     */
    override fun hashCode(): Int = selectedSortOption.hashCode() * 31 + (selectedRatingOption ?: 0)

    val selectedSortOption: CatalogSortOptions.Sort
        get() = sort.selectedOption.sort

    val selectedRatingOption: Int?
        get() = rating.getSelectedOption().rating
}
