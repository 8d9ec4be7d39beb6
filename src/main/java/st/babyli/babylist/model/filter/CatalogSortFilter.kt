/*
 * Holds the sort choice for a catalog, search or review listing: the available options, the
 * default option and the selected option. The options and the default depend on the sort type and,
 * for some category ids, on the category. configureOptions rebuilds both when that context
 * changes. Sorting never alters item lists here. isEnabled only reports whether the selection
 * differs from the default, which decides whether an active-filter label is shown.
 */
package st.babyli.babylist.model.filter

import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.model.catalog.CatalogCategory
import st.babyli.babylist.model.catalog.CatalogItem
import st.babyli.babylist.model.catalog.CatalogSortOptions
import st.babyli.babylist.model.interfaces.CatalogFilter
import st.babyli.babylist.model.interfaces.CatalogFilterOption

import unnamed.StringResolver

class CatalogSortFilter(private val sortType: SortType = SortType.CATALOG) : CatalogFilter {

    /**
     * Computed without a category at construction; configureOptions can replace it later.
     */
    var defaultOption: CatalogSortFilterOption = defaultOptionForSortType(sortType)
    /**
     * Starts as the very same object as defaultOption, so a fresh filter reports isEnabled false.
     */
    var selectedOption: CatalogSortFilterOption = defaultOption

    override val name: String get() = App.appContext().getString(R.string.catalog_filters_sort)

    override val type = CatalogFilter.Type.SORT
    /**
     * Built without preserving a selection, so each option's isEnabled simply follows whether it
     * is the default.
     */
    override var options: List<CatalogFilterOption> = configureSortOptions(sortType, false)
    /**
     * Compares Sort values, not option objects, so selecting an option equal to the default still
     * counts as not enabled.
     */
    override val isEnabled: Boolean get() = selectedOption.sort != defaultOption.sort

    override fun reset() {
        selectedOption = defaultOption
    }

    /**
     * Given a list of [CatalogSortOptions.Sort]s, converts them to the respective [CatalogSortFilterOption]s for display
     *
     * @param sortList list of [CatalogSortOptions.Sort]s to convert to [CatalogSortFilterOption]s
     * @return converted list of [CatalogSortFilterOption]
     */
    private fun convertToFilterOptions(
        sortList: List<CatalogSortOptions.Sort>, sortType: SortType, category: CatalogCategory?
    ): List<CatalogSortFilterOption> {
        // The default can depend on the category, so the same sort list can mark a different entry
        // as default per category.
        val defaultSortOption = defaultOptionForSortType(sortType, category)
        return sortList.map{
            CatalogSortFilterOption(
                sort = it,
                isDefaultOption = it == defaultSortOption.sort
            )
        }
    }

    private fun configureSortOptions(sortType: SortType, preserveSelection: Boolean, category: CatalogCategory? = null): List<CatalogSortFilterOption> {
        val sortOptions = when (sortType) {
            SortType.CATALOG -> CatalogSortOptions.catalogSortOptions
            SortType.SEARCH -> CatalogSortOptions.searchSortOptions
            SortType.REVIEWS -> CatalogSortOptions.reviewsSortOptions
        }
        return convertToFilterOptions(sortOptions, sortType, category).apply {
            // When preserving, each option is enabled only if its ordinal matches the current
            // selection. Otherwise the flags keep their default-based values.
            if (preserveSelection) forEach {
                it.isEnabled = it.sort.ordinal == selectedOption.sort.ordinal
            }
        }
    }

    private fun configureDefaultSortOption(sortType: SortType = SortType.CATALOG, category: CatalogCategory?, preserveSelection: Boolean = false) =
        defaultOptionForSortType(sortType, category).also { option ->
            if ( !preserveSelection ) {
                selectedOption = option
            }
        }

    fun configureOptions(sortType: SortType = SortType.CATALOG, category: CatalogCategory?, preserveSelection: Boolean = false) {
        // Options are rebuilt first, while selectedOption still holds the old choice, so
        // preserveSelection can enable the matching entry before the default changes.
        options = configureSortOptions(sortType, preserveSelection, category)
        defaultOption = configureDefaultSortOption(sortType, category, preserveSelection)
    }

    fun setSortOption(sortOption: CatalogSortOptions.Sort) {
        // Matches by ordinal; a sort absent from options leaves the selection unchanged. On a
        // match, the selected object is the entry from options itself.
        options.firstOrNull { sort -> sort is CatalogSortFilterOption && sort.sort.ordinal == sortOption.ordinal }?.also {  option ->
            selectedOption = option as CatalogSortFilterOption
        }

    }

    /**
     * Empty whenever the selected sort equals the default sort.
     */
    override fun activeFiltersDisplay(resourceFetcher: StringResolver): String = if (isEnabled) selectedOption.getLabel(resourceFetcher) else ""

    /**
     * Given a list of [CatalogItem]s, leaves the ordering as is and returns a list of [CatalogItem]s
     *
     * @param list List to filter
     * @return unordered list of [CatalogItem]s
     */
    override fun filterItems(list: List<CatalogItem>): List<CatalogItem> = list

    /**
     * Options, default and selection are each duplicated independently.
     */
    override fun duplicate(): CatalogFilter = CatalogSortFilter(sortType).also { filter ->
        filter.options = options.map { sortFilterOption -> sortFilterOption.duplicate() }
        filter.defaultOption = defaultOption.duplicate() as CatalogSortFilterOption
        filter.selectedOption = selectedOption.duplicate() as CatalogSortFilterOption
    }

    companion object {
        /**
         * Category ids 251 and 278 take precedence and give NEWEST for any sort type. Otherwise
         * REVIEWS gives MOST_RECENT, SEARCH gives RELEVANCY and CATALOG gives POPULAR. A null
         * category never matches the first branch, because the list holds only those two ids.
         */
        fun defaultOptionForSortType(sortType: SortType = SortType.CATALOG, category: CatalogCategory? = null): CatalogSortFilterOption = CatalogSortFilterOption(
            sort = when {
                listOf(251, 278).contains(category?.id) -> CatalogSortOptions.Sort.NEWEST
                sortType == SortType.REVIEWS -> CatalogSortOptions.Sort.MOST_RECENT
                sortType == SortType.SEARCH -> CatalogSortOptions.Sort.RELEVANCY
                else -> CatalogSortOptions.Sort.POPULAR
            },
            isDefaultOption = true
        )
    }

    enum class SortType {
        CATALOG,
        REVIEWS,
        SEARCH
    }
}
