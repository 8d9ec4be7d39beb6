/*
 * Narrows catalog items to a price range and tracks two ranges: the bounds seen in the last item
 * list (originalPriceMin/Max) and the user's chosen range (priceMin/Max). configurePriceRanges
 * sets the bounds from item prices. The filter counts as active only when the chosen range differs
 * from those bounds. duplicate copies all four values, and reset moves the chosen range back to
 * the bounds.
 */
package st.babyli.babylist.data.filters

import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R
import st.babyli.babylist.data.CurrencyFormatter
import st.babyli.babylist.data.catalog.CatalogItem

class CatalogPriceFilter: CatalogFilter() {

    override val name: String =  BabyListApplication.get().getString(R.string.cat_filter_price)

    override var options: List<CatalogFilterOption> = listOf()

    var originalPriceMin: Double = 0.0
    var originalPriceMax: Double = Double.MAX_VALUE

    var priceMin: Double = 0.0
    var priceMax: Double = Double.MAX_VALUE

    /**
     * Both max values start at Double.MAX_VALUE, so nothing counts as changed until real bounds
     * have been configured.
     */
    private fun havePriceFiltersChanged(): Boolean {
        return (priceMin != originalPriceMin || priceMax != originalPriceMax) &&
            !listOf(originalPriceMax, priceMax).contains(Double.MAX_VALUE)
    }

    override fun activeFiltersDisplay(): String {
        return if (isEnabled) {
            listOf(priceMin, priceMax).joinToString(" - ") { CurrencyFormatter.format(it, true) }
        } else ""
    }

    suspend fun configurePriceRanges(items: List<CatalogItem>, preserveFilters: Boolean) {
        if (items.isEmpty()) return
        // Read before the bounds are overwritten. If the user had not moved the range, the chosen
        // range follows the new bounds.
        val shouldUpdateCurrentValues = !havePriceFiltersChanged()
        originalPriceMin = items.minOfOrNull { it.price } ?: 0.0
        originalPriceMax = items.maxOfOrNull { it.price } ?: Double.MAX_VALUE
        if (!preserveFilters || shouldUpdateCurrentValues) {
            priceMin = originalPriceMin
            priceMax = originalPriceMax
        }
        // The bounds are widened so a kept range stays inside them. For example, with a chosen
        // range of 20..50 and new prices of 30..40, the bounds become 20..50.
        if (preserveFilters) {
            if (priceMin > 0 && priceMin < originalPriceMin) {
                originalPriceMin = priceMin
            }
            if (priceMax < Double.MAX_VALUE && priceMax > originalPriceMax) {
                originalPriceMax = priceMax
            }
        }
    }

    override fun duplicate(): CatalogFilter {
        val result = CatalogPriceFilter()
        result.originalPriceMin = originalPriceMin
        result.originalPriceMax = originalPriceMax
        result.priceMin = priceMin
        result.priceMax = priceMax
        return result
    }

    override fun filterItems(list: List<CatalogItem>): List<CatalogItem> {
        // Items priced at zero or less are dropped even when the filter is inactive.
        return list.filter { it.price > 0 && it.price in priceMin..priceMax }.toList()
    }

    override val isEnabled: Boolean
        get() = havePriceFiltersChanged()

    override fun reset() {
        priceMin = originalPriceMin
        priceMax = originalPriceMax
    }
}
