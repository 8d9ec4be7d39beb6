/*
 * Holds one instance of each catalog filter, decides which of them apply to the current items and
 * category, and runs the enabled ones in turn over a list of items. setItems is called from init
 * and again whenever the items change. It resets the default sort option and, for a non-empty
 * list, rebuilds the brand, product type and price options from those items. supportedFilters is
 * rebuilt on every read, so applyFilters, areAnyFiltersEnabled and clearAllFilters each act on the
 * filter set as it stands at that moment. The companion keeps instances by string key, and
 * getCachedInstance removes an instance from the map as it returns it.
 */
package st.babyli.babylist.data.filters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import st.babyli.babylist.data.catalog.CatalogCategory
import st.babyli.babylist.data.catalog.CatalogItem

class CatalogFilters(items: List<CatalogItem> = emptyList(), category: CatalogCategory? = null, preserveFilters: Boolean = false) {
    /**
     * These are vars so that updateFilter and duplicate can swap in other instances, and
     * supportedFilters reads them again on each access.
     */
    var brand = CatalogBrandFilter()
    var inStock = CatalogInStockFilter()
    var onSale = CatalogOnSaleFilter()
    var productType = CatalogProductTypeFilter()
    var price = CatalogPriceFilter()
    var rating = CatalogRatingFilter()
    var sort = CatalogSortFilter()

    private var items = items
    private var category = category

    /**
     * Gets the supported filters
     */
    val supportedFilters: List<CatalogFilter>
        get() {
            val filters = arrayListOf<CatalogFilter>()
            // The list order is the order in which applyFilters runs the filters, and sort always
            // comes first.
            filters.add(sort)

            // Brand and product type are offered only with two or more options, so zero or one
            // option hides them.
            if (brand.options.count() > 1) {
                filters.add(brand)
            }

            if (productType.options.count() > 1) {
                filters.add(productType)
            }

            // A category whose id is 278 leaves out the in-stock filter. A null category or any
            // other id includes it.
            if (this.category != null && 278 == this.category!!.id) {
                filters.addAll(listOf(rating, price, onSale))
            } else {
                filters.addAll(listOf(rating, price, inStock, onSale))
            }

           // Price is dropped only for a non-empty list where no item costs more than 0, for
           // example prices 0.0 and 0.0. One item at 12.0 keeps it. Price is added in both
           // branches above, so indexOfFirst finds it.
           if (this.items.isNotEmpty() && this.items.none { it.price > 0 }) {
               filters.removeAt( filters.indexOfFirst { it is CatalogPriceFilter })
           }

            return filters.toList()
        }

    init {
        // This runs after the property initializers, so every filter object exists before it is
        // configured.
        this.setItems(items, preserveFilters, this.category)
    }

    /**
     * Applies the filters to a list of items
     */
    fun applyFilters(items: List<CatalogItem>, excludeFilter: CatalogFilter? = null): MutableList<CatalogItem> {
        // The work runs on the Default dispatcher, and runBlocking then holds the calling thread
        // until it finishes. Each filter receives the previous filter's output. The exclusion
        // compares names, and a null excludeFilter excludes nothing.
        val resultItems = CoroutineScope(Dispatchers.Default).async {
            var filtered: MutableList<CatalogItem> = items.toMutableList()

            val activeFilters = supportedFilters.filter { it.isEnabled && it.name != excludeFilter?.name }

            for (filter in activeFilters) {
                filtered = filter.filterItems(filtered)
            }

            filtered
        }

        return runBlocking {
            resultItems.await()
        }
    }

    /**
     * Determines if any filters are enabled
     */
    fun areAnyFiltersEnabled(excludeSort: Boolean = false, excludeInStock: Boolean = false): Boolean {
        return when {
            // Only supported filters are checked, so an enabled in-stock filter under category 278
            // does not count.
            excludeInStock && excludeSort -> supportedFilters.filter { it !is CatalogSortFilter && it !is CatalogInStockFilter }.any { it.isEnabled }
            excludeInStock -> supportedFilters.filter { it !is CatalogInStockFilter }.any { it.isEnabled }
            excludeSort -> supportedFilters.filter { it !is CatalogSortFilter }.any { it.isEnabled }
            else -> supportedFilters.any { it.isEnabled }
        }
    }

    /**
     * Clears all of the filters
     */
    fun clearAllFilters() {
        // Filters that are not currently supported, such as a brand filter with one option, keep
        // their state.
        supportedFilters.forEach { it.reset() }
    }

    /**
     * Duplicates the filters
     */
    fun duplicate(): CatalogFilters {
        // The copy shares this items list and reruns setItems with preserveFilters set to true.
        // Each filter is then replaced by its own duplicate().
        val filters = CatalogFilters(items = this.items, category = this.category, preserveFilters = true)

        filters.brand = brand.duplicate() as CatalogBrandFilter
        filters.inStock = inStock.duplicate() as CatalogInStockFilter
        filters.onSale = onSale.duplicate() as CatalogOnSaleFilter
        filters.productType = productType.duplicate() as CatalogProductTypeFilter
        filters.price = price.duplicate() as CatalogPriceFilter
        filters.rating = rating.duplicate() as CatalogRatingFilter
        filters.sort = sort.duplicate() as CatalogSortFilter

        return filters
    }

    /**
     * Sets the items to be filtered
     */
    fun setItems(items: List<CatalogItem>, preserveFilters: Boolean = false, category: CatalogCategory? = null) {
        // The default category is null, so calling setItems(items) without a category clears the
        // category and brings the in-stock filter back into supportedFilters.
        this.category = category
        this.items = items

        // Sort, brand, product type and price are all configured before this returns, so the
        // filters read right after it see the new options. An empty list leaves the options of
        // brand, product type and price unchanged.
        sort.configureDefaultSortOption(category, preserveFilters)

        if (this.items.isNotEmpty()) {
            runBlocking {
                brand.configureBrands(items, preserveFilters)
                productType.configureProductTypes(items, preserveFilters)
                price.configurePriceRanges(items, preserveFilters)
            }
        }
    }

    /**
     * Updates a filter
     */
    fun updateFilter(filter: CatalogFilter) {
        // Each filter replaces the field of its type. A filter of any other subtype changes
        // nothing.
        when(filter) {
            is CatalogBrandFilter -> brand = filter
            is CatalogInStockFilter -> inStock = filter
            is CatalogOnSaleFilter -> onSale = filter
            is CatalogProductTypeFilter -> productType = filter
            is CatalogPriceFilter -> price = filter
            is CatalogRatingFilter -> rating = filter
            is CatalogSortFilter -> sort = filter
        }
    }

    companion object {
        private val cachedInstanceMap = mutableMapOf<String, CatalogFilters>()

        private fun clearCachedInstance(cachedInstanceKey: String) {
            cachedInstanceMap.remove(cachedInstanceKey)
        }

        /**
         * Caches an instance of catalog filters
         */
        fun cacheInstance(key: String, filters: CatalogFilters) {
            // Caching under a key that is already present replaces the earlier instance.
            cachedInstanceMap[key] = filters
        }

        /**
         * Clears all of the caches
         */
        fun clearAllCaches() {
            cachedInstanceMap.clear()
        }

        /**
         * Gets the cached instance and removes it from the cache
         */
        fun getCachedInstance(cachedInstanceKey: String): CatalogFilters? {
            val filters = cachedInstanceMap[cachedInstanceKey]

            // A missing key returns null and leaves the map unchanged.
            if (filters != null) {
                clearCachedInstance(cachedInstanceKey)
            }

            return filters
        }
    }
}
