/*
 * Turns a list of catalog items into a brand filter. configureBrands collects the brands and
 * builds the options, with a default option first. filterItems then keeps only items whose brand
 * matches an enabled option. The options list is shared state: the user toggles its isEnabled
 * flags, reset puts them back, and duplicate copies them.
 */
package st.babyli.babylist.data.filters

import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R
import st.babyli.babylist.data.catalog.CatalogItem

class CatalogBrandFilter : CatalogFilter() {

    override var options: List<CatalogFilterOption> = listOf()

    /**
     * Only non-default options count, so with just the default enabled, filterItems returns the
     * whole list.
     */
    override val isEnabled: Boolean
        get() = options.any { !it.isDefaultOption && it.isEnabled }

    override val name: String = BabyListApplication.getInstance().getString(R.string.cat_filter_brand)

    private fun getDefaultOption(): CatalogFilterOption {
        return CatalogBrandFilterOption(pluralizedDefaultValue(this), true)
    }

    override fun activeFiltersDisplay(): String {
        if (!isEnabled) return ""

        return options
            .filter { !it.isDefaultOption && it.isEnabled }
            .joinToString(", ") { it.value }
    }

    suspend fun configureBrands(items: List<CatalogItem>, preserveFilters: Boolean = false) {
        // An empty item list returns early and leaves the current options untouched.
        if (items.isEmpty()) return

        // Yields distinct, non-null, non-blank brands in sorted order; e.g. ["Bolt", null, "Acme",
        // "Bolt", " "] gives ["Acme", "Bolt"].
        val brands = items.asSequence()
            .map { item -> item.brand }
            .filterIsInstance<String>()
            .filter { !it.isBlank() }
            .distinct()
            .sortedBy { it }
            .toList()

        // Existing options keep their enabled flags, even brands missing from items, and only
        // unseen brands are added, disabled.
        val updatedOptions = if (preserveFilters && options.isNotEmpty()) {
            val currentOptionValues = options.map { it.value }

            val newOptions = mutableListOf<CatalogFilterOption>().apply {
                addAll(options.filterIsInstance<CatalogBrandFilterOption>())
                brands.forEach {
                    if (!currentOptionValues.contains(it)) {
                        add(CatalogBrandFilterOption(it, false))
                    }
                }
            }

            // The default option sorts first ("0"), the rest by brand name
            newOptions.sortedWith { f1, f2 ->
                (if (f1.isDefaultOption) "0" else f1.value).compareTo(if (f2.isDefaultOption) "0" else f2.value)
            }
        } else {
            // Otherwise the list is rebuilt with the default option enabled and every brand
            // disabled.
            mutableListOf<CatalogFilterOption>().apply {
                add(getDefaultOption())
                brands.forEach {
                    add(CatalogBrandFilterOption(it, false))
                }
            }
        }

        options = updatedOptions
    }

    override fun duplicate(): CatalogFilter {
        val filter = CatalogBrandFilter()
        // Options are copied one by one so the copy's toggles stay independent.
        filter.options = options.map {
            it.duplicate()
        }
        return filter
    }

    override fun filterItems(list: List<CatalogItem>): List<CatalogItem> {
        var filteredItems = list
        if (isEnabled) {
            val enabledOptions = options
                .filter { it.isEnabled }
                .map { it.value }

            // With Acme and Bolt enabled, only items of those brands remain, and items with no
            // brand are dropped.
            filteredItems = list.filter { item ->
                !(item.brand.isNullOrBlank()) && item.brand in enabledOptions
            }
        }

        return filteredItems.toList()
    }

    override fun reset() {
        options.forEach {
            // Afterwards only the default option is enabled.
            it.isEnabled = it.isDefaultOption
        }
    }
}
