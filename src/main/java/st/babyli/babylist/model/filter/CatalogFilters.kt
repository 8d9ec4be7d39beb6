/*
 * Holds one filter object per catalog criterion, works out which filters apply to the current
 * items and category, and runs the enabled ones over a list one after another. setItems stores the
 * items and category and sets up the sort, brand, product type and price options.
 * getSupportedFilters reads that state to choose the filters, and applyFilters,
 * areAnyFiltersEnabled, clearAllFilters and shouldShowFsaHsaFilter all work from its choice. A
 * companion map holds instances by string key for the whole process.
 */
package st.babyli.babylist.model.filter

import st.babyli.babylist.model.catalog.CatalogCategory
import st.babyli.babylist.model.catalog.CatalogItem
import st.babyli.babylist.model.interfaces.CatalogFilter
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The constructor arguments only seed the private fields and the first setItems call, and sortType
 * also sets the type of the first sort filter.
 */
open class CatalogFilters(open val ioDispatcher: CoroutineDispatcher, items: List<CatalogItem> = emptyList(), category: CatalogCategory? = null, preserveFilters: Boolean = false, sortType: CatalogSortFilter.SortType = CatalogSortFilter.SortType.CATALOG) {

    private var items = items
    private var category = category

    /**
     * Each filter is a var so updateFilter and duplicate can swap in another instance.
     * getSupportedFilters returns these same instances.
     */
    var brand = CatalogBrandFilter()
    var fsaHsa = CatalogFsaHsaFilter()
    var inStock = CatalogInStockFilter()
    var onSale = CatalogOnSaleFilter()
    var productType = CatalogProductTypeFilter()
    var price = CatalogPriceFilter()
    open var rating = CatalogRatingFilter()
    open var sort = CatalogSortFilter(sortType)

    /**
     * This block has to stay below the filter properties, because Kotlin runs initializers in
     * order and setItems calls into sort, brand, productType and price.
     */
    init {
        setItems(items, preserveFilters, sortType, category)
    }

    /**
     * Each enabled filter receives the output of the one before it, in getSupportedFilters order.
     * Any filter whose name equals excludedFilter's name is skipped. With nothing enabled, the
     * input comes back unchanged.
     */
    open fun applyFilters(items: List<CatalogItem>, excludedFilter: CatalogFilter? = null): List<CatalogItem> {
        var filterItems = items
        getSupportedFilters()
                .filter { it.isEnabled && it.name != excludedFilter?.name }
                .forEach {
                    filterItems = it.filterItems(filterItems)
                }
        return filterItems
    }

    /**
     * Only supported filters count, so inStock for category 278 is never checked even when it is
     * on.
     */
    fun areAnyFiltersEnabled(excludeSort: Boolean = false, excludeInStock: Boolean = false): Boolean {
        return getSupportedFilters()
                .asSequence()
                .filter {
                    when {
                        excludeSort && excludeInStock -> it !is CatalogSortFilter && it !is CatalogInStockFilter
                        excludeSort -> it !is CatalogSortFilter
                        excludeInStock -> it !is CatalogInStockFilter
                        else -> true
                    }
                }
                .any { it.isEnabled }
    }

    /**
     * An unsupported filter keeps its state here, for example fsaHsa when no item is eligible.
     */
    fun clearAllFilters() {
        getSupportedFilters().forEach { it.reset() }
    }

    /**
     * The copy first configures fresh filters from the same items and category, and these are then
     * replaced by copies of this object's filters.
     */
    open fun duplicate(): CatalogFilters = CatalogFilters(ioDispatcher, items, category, true).also { duplicate ->
        duplicate.brand = brand.duplicate() as CatalogBrandFilter
        duplicate.fsaHsa = fsaHsa.duplicate() as CatalogFsaHsaFilter
        duplicate.inStock = inStock.duplicate() as CatalogInStockFilter
        duplicate.onSale = onSale.duplicate() as CatalogOnSaleFilter
        duplicate.productType = productType.duplicate() as CatalogProductTypeFilter
        duplicate.price = price.duplicate() as CatalogPriceFilter
        duplicate.rating = rating.duplicate() as CatalogRatingFilter
        duplicate.sort = sort.duplicate() as CatalogSortFilter
    }

    /**
     * The order of this list decides the order applyFilters uses. For example, items that all cost
     * 0.0 and none of them eligible give sort, rating, inStock and onSale, plus brand and product
     * type if they have options.
     */
    open fun getSupportedFilters(): List<CatalogFilter> = mutableListOf<CatalogFilter>().apply {
        add(sort)
        if (brand.options.isNotEmpty()) add(brand)
        if (productType.options.isNotEmpty()) add(productType)
        if (category?.id == 278) {
            // Category 278 gets no in-stock filter
            addAll(arrayListOf(rating, price, onSale))
        } else {
            addAll(arrayListOf(rating, price, inStock, onSale))
        }
        if (items.isEmpty()) {
            //No items - don't add any more specific filters
            return@apply
        }
        if (items.any { it.fsaHsaEligible }) add(fsaHsa)
        // The index is always valid, because price is always added above.
        if (!items.any { it.priceDouble > 0.0 }) {
            removeAt(indexOfFirst { it is CatalogPriceFilter })
        }
    }.toList()

    /**
     * With empty items only the sort options are reconfigured, and brand, product type and price
     * keep their earlier options.
     */
    fun setItems(items: List<CatalogItem>, preserveFilters: Boolean, sortType: CatalogSortFilter.SortType = CatalogSortFilter.SortType.CATALOG, category: CatalogCategory? = null) {
        this.category = category
        this.items = items
        sort.configureOptions(sortType, category, preserveFilters)
        if (items.isEmpty()) return
        brand.configureBrands(items, preserveFilters)
        productType.configureProductTypes(items, preserveFilters)
        price.configurePriceRanges(items, preserveFilters)
    }

    /**
     * These classes use default identity equality, so this holds only when the current fsaHsa
     * instance is in the list.
     */
    fun shouldShowFsaHsaFilter(): Boolean {
        return getSupportedFilters().any { it == fsaHsa }
    }

    /**
     * The field is chosen by the filter's class, and a filter of any other class leaves every
     * field as it was.
     */
    fun updateFilter(filter: CatalogFilter) {
        when (filter) {
            is CatalogBrandFilter -> brand = filter
            is CatalogInStockFilter -> inStock = filter
            is CatalogOnSaleFilter -> onSale = filter
            is CatalogProductTypeFilter -> productType = filter
            is CatalogPriceFilter -> price = filter
            is CatalogRatingFilter -> rating = filter
            is CatalogSortFilter -> sort = filter
            is CatalogFsaHsaFilter -> fsaHsa = filter
        }
    }

    companion object {
        /**
         * A second cacheInstance call with the same key replaces the first entry.
         */
        private val cachedInstanceMap = mutableMapOf<String, CatalogFilters>()

        fun cacheInstance(key: String, filters: CatalogFilters) {
            cachedInstanceMap[key] = filters
        }

        fun clearAllCaches() {
            cachedInstanceMap.clear()
        }
    }
}
