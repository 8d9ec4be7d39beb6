/*
 * Narrows catalog items to a price range and keeps two pairs of bounds: originalPriceMin and
 * originalPriceMax hold the span of prices in the current results, and priceMin and priceMax hold
 * the user's selection. configurePriceRanges should run whenever new results arrive so the span is
 * recalculated. reset copies the span back into the selection. The filter counts as enabled only
 * when the selection differs from the span and neither maximum is Double.MAX_VALUE.
 */
package st.babyli.babylist.model.filter

import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.model.catalog.CatalogItem
import st.babyli.babylist.model.interfaces.CatalogFilter
import st.babyli.babylist.model.interfaces.CatalogFilter.Type
import st.babyli.babylist.model.interfaces.CatalogFilterOption

import st.babyli.babylist.data.CurrencyFormatter
import unnamed.StringResolver

class CatalogPriceFilter : CatalogFilter {
    var originalPriceMin: Double = 0.0
    var originalPriceMax: Double = Double.MAX_VALUE
    var priceMin: Double = 0.0
    var priceMax: Double = Double.MAX_VALUE

    override val type: Type = Type.PRICE
    override val name: String
        get() = App.appContext().getString(R.string.text_price)

    override var options: List<CatalogFilterOption> = listOf()

    override fun filterItems(items: List<CatalogItem>): List<CatalogItem> {
        return items.mapNotNull {
            when {
                // Items without a positive price are always dropped, even when the selection
                // covers the whole span.
                it.priceDouble <= 0.0 -> null
                priceMin <= it.priceDouble && it.priceDouble <= priceMax -> it
                else -> null
            }
        }
    }

    override fun duplicate(): CatalogFilter = CatalogPriceFilter().also {
        it.originalPriceMin = originalPriceMin
        it.originalPriceMax = originalPriceMax
        it.priceMin = priceMin
        it.priceMax = priceMax
    }

    override fun reset() {
        priceMin = originalPriceMin
        priceMax = originalPriceMax
    }

    fun configurePriceRanges(items: List<CatalogItem>, preserveFilters: Boolean) {
        if(items.isEmpty()) {
            return
        }
        // This is read before the span is recalculated, so the selection is compared with the span
        // of the previous results.
        val havePriceFiltersChanged = havePriceFiltersChanged()

        originalPriceMin = items.minOfOrNull { it.priceDouble } ?: 0.0
        originalPriceMax = items.maxOfOrNull { it.priceDouble } ?: Double.MAX_VALUE

        if(!preserveFilters || !havePriceFiltersChanged) {
            priceMin = originalPriceMin
            priceMax = originalPriceMax
        }
        // Widens the span so it contains a preserved selection. For example, if priceMin is 5 and
        // the new results start at 10, originalPriceMin becomes 5.
        if(preserveFilters) {
            when {
                priceMin > 0.0 -> if (priceMin < originalPriceMin) originalPriceMin = priceMin
            }
            when {
                priceMax < Double.MAX_VALUE -> if (priceMax > originalPriceMax) originalPriceMax =
                    priceMax
            }
        }
    }

    // Double.MAX_VALUE marks an unbounded maximum, which never counts as an active filter
    private fun havePriceFiltersChanged() = when {
        (priceMin != originalPriceMin || priceMax != originalPriceMax) && !listOf(originalPriceMax, priceMax).contains(Double.MAX_VALUE) -> true
        else -> false
    }



    override val isEnabled: Boolean
        get() = havePriceFiltersChanged()

    override fun activeFiltersDisplay(resourceFetcher: StringResolver): String {
        return when {
            // Shows the selected minimum and maximum, each formatted by CurrencyFormatter and
            // joined by " - ".
            isEnabled -> listOf(priceMin, priceMax).joinToString(" - ") { CurrencyFormatter.format(it) }
            else -> ""
        }
    }
}
