/*
 * Filters catalog items by brand. configureBrands builds the option list from the items' brands,
 * with a default option first. Callers toggle options, and filterItems then keeps only items whose
 * brand matches an enabled option. The filter counts as active only when some non-default option
 * is enabled, and duplicate copies each option.
 */
package st.babyli.babylist.model.filter

import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.model.catalog.CatalogItem
import st.babyli.babylist.model.interfaces.CatalogFilter
import st.babyli.babylist.model.interfaces.CatalogFilterOption
import unnamed.StringResolver

class CatalogBrandFilter : CatalogFilter {
    override val type = CatalogFilter.Type.BRAND
    override var options: List<CatalogFilterOption> = emptyList()

    override val name: String
        get() = App.appContext().getString(R.string.catalog_filter_brand)

    /**
     * The getter builds a new option on each access, and that option is enabled because
     * isDefaultOption is true.
     */
    private val defaultOption: CatalogFilterOption
        get() = CatalogBrandFilterOption(CatalogFilter.pluralizedDefaultValue(this), true)

    /**
     * Returns to the unfiltered state, in which only the default option stays enabled.
     */
    override fun reset() {
        options.forEach {
            it.isEnabled = it.isDefaultOption
        }
    }

    /**
     * With brands A and B enabled this returns "A, B". The resolver is not used.
     */
    override fun activeFiltersDisplay(resourceFetcher: StringResolver): String {
        if (isEnabled) {
            return options.filter { !it.isDefaultOption && it.isEnabled }
                .joinToString(", ") { it.value }
        }
        return ""
    }

    /**
     * Inits the brand filter options based on brand values from the catalog items.
     */
    fun configureBrands(items: List<CatalogItem>, preserveFilters: Boolean = false) {
        // An empty list leaves the current options untouched.
        if (items.isEmpty()) {
            return
        }

        // Sorting before toSet keeps the brands in alphabetical order while dropping duplicates.
        val brands = items.asSequence()
            .mapNotNull { it.brand }
            .filter { it.isNotBlank() }
            .sortedBy { it }
            .toSet()

        // Existing options keep their enabled state and new brands are added disabled. Brands no
        // longer in the items are kept.
        options = if (preserveFilters && options.isNotEmpty()) {
            val existingValues = options.map { it.value }
            val updatedOptions = mutableListOf<CatalogBrandFilterOption>().apply {
                addAll(options.filterIsInstance<CatalogBrandFilterOption>())
            }
            brands.forEach { brand ->
                if (!existingValues.contains(brand)) {
                    updatedOptions.add(CatalogBrandFilterOption(brand, false))
                }
            }
            // The default option sorts first
            updatedOptions.sortedBy { if (it.isDefaultOption) "0" else it.value }
        } else {
            // A fresh list discards earlier selections: the default is enabled and each brand is
            // disabled.
            mutableListOf<CatalogBrandFilterOption>().apply {
                // The cast holds because defaultOption always builds a CatalogBrandFilterOption.
                add(defaultOption as CatalogBrandFilterOption)
                brands.forEach { brand -> add(CatalogBrandFilterOption(brand, false)) }
            }
        }
    }

    override val isEnabled: Boolean
        get() {
            if (options.isEmpty()) {
                return false
            }
            // Having only the default option enabled means no brand filtering is applied.
            return options.firstOrNull { !it.isDefaultOption && it.isEnabled } != null
        }

    /**
     * Options are copied, so toggling options on the copy does not change this filter.
     */
    override fun duplicate(): CatalogFilter {
        return CatalogBrandFilter().apply {
            options = this@CatalogBrandFilter.options.map { it.duplicate() }
        }
    }

    override fun filterItems(list: List<CatalogItem>): List<CatalogItem> {
        if (isEnabled) {
            val activeOptions = options.filter { it.isEnabled }
                .map { it.value }

            // When the filter is active, items with a null or blank brand are always dropped.
            return list.filter { !it.brand.isNullOrBlank() && activeOptions.contains(it.brand) }
        }
        return list
    }
}
