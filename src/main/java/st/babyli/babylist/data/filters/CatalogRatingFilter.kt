/*
 * Filters catalog items by a minimum star rating, with a default option that sets no minimum plus
 * options for one to five stars. Each option keeps its own enabled flag. The filter reads the
 * first enabled option to filter items, report the selection and build the active-filter label.
 * Reset enables only the default.
 */
package st.babyli.babylist.data.filters

import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R
import st.babyli.babylist.data.catalog.CatalogItem
import st.babyli.babylist.helpers.AccessibilityHelper

class CatalogRatingFilter: CatalogFilter() {
    private val context = BabyListApplication.get()
    override val name = context.getString(R.string.cat_filter_rating)
    /**
     * A null rating marks the default option, which starts enabled and lets every item through.
     */
    val defaultOption = CatalogRatingFilterOption(null)
    override var options: List<CatalogFilterOption> = getOpts()

    private fun getOpts(): List<CatalogRatingFilterOption> {
        return listOf(defaultOption, CatalogRatingFilterOption(1), CatalogRatingFilterOption(2), CatalogRatingFilterOption(3), CatalogRatingFilterOption(4), CatalogRatingFilterOption(5))
    }

    override fun activeFiltersDisplay(): String {
        return if (isEnabled()) {
            // Skipping the default keeps its null rating out of the label.
            val option = options.firstOrNull { it is CatalogRatingFilterOption && !it.isDefaultOption() && it.isEnabled() } as CatalogRatingFilterOption?
            AccessibilityHelper.formatRating(option?.rating)
        } else ""
    }

    override fun duplicate(): CatalogFilter {
        return CatalogRatingFilter().also {
            it.options = options.map { it.duplicate() }
        }
    }

    override fun filterItems(list: List<CatalogItem>): List<CatalogItem> {
        // The first enabled option wins, the default included. When the default is selected or
        // nothing is enabled, the list comes back as an unfiltered copy.
        val option = options.firstOrNull { it is CatalogRatingFilterOption && it.isEnabled() } as CatalogRatingFilterOption?
        return option?.applyFilters(list) ?: list.toList()
    }

    fun getSelectedOption(): CatalogRatingFilterOption {
        val option = options.firstOrNull { it is CatalogRatingFilterOption && it.isEnabled() } as CatalogRatingFilterOption?
        return option ?: defaultOption
    }

    override fun isEnabled(): Boolean {
        return options.any { !it.isDefaultOption() && it.isEnabled() }
    }

    /**
     * Searches a freshly built option list, so the returned option has its initial enabled state
     * rather than the state held in options.
     */
    fun opt(rating: Int): CatalogRatingFilterOption? = getOpts().firstOrNull { it.rating == rating }

    override fun reset() {
        options.forEach { it.setEnabled(it.isDefaultOption()) }
    }
}
