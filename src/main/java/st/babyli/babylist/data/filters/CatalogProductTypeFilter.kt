/*
 * Builds a product-type filter from the primary catalog categories of the items. It makes one
 * option per distinct non-blank category, led by a default option that is enabled at the start.
 * The filter is active only while some non-default option is enabled. When active, it keeps items
 * whose category matches any enabled option.
 */
package st.babyli.babylist.data.filters

import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R
import st.babyli.babylist.data.catalog.CatalogItem

class CatalogProductTypeFilter: CatalogFilter() {

    private val context = BabyListApplication.get()

    override val name: String
        get() = context.getString(R.string.cat_filter_product_type)

    override var options: List<CatalogFilterOption> = listOf()

    private fun getDefaultOption(): CatalogFilterOption {
        // The default option is created already enabled.
        return CatalogProductTypeFilterOption(CatalogFilter.pluralizedDefaultValue(this), true)
    }

    override fun activeFiltersDisplay(): String {
        return if (isEnabled) {
            options.filter { !it.isDefaultOption && it.isEnabled }.joinToString(", ") { it.value }
        } else ""
    }

    suspend fun configureProductTypes(
        items: List<CatalogItem>,
        preserveFilters: Boolean = false
    ) {
        if (items.isEmpty()) return
        // Just preserve the toggled attributes.
        val productTypes: List<String> =
            items.mapNotNull({ it.primaryCatalogCategory }).filter { it.isNotBlank() }.distinct().sorted()
        // When preserving, existing options and their enabled states are kept, including those for
        // categories no longer present, and only unseen categories are added.
        options = if (preserveFilters && options.isNotEmpty()) {
            val existingOptions = options.map { it.value }
            val newOptions: MutableList<CatalogFilterOption> = ArrayList()
            // Only this option type is carried over, and the default option is kept with it.
            newOptions.addAll(options.filterIsInstance<CatalogProductTypeFilterOption>())
            productTypes.forEach { productType ->
                if (!existingOptions.contains(productType)) {
                    newOptions.add(CatalogProductTypeFilterOption(productType))
                }
            }
            // The default option sorts under the key "0", so it comes before values that sort
            // after "0". The others sort by their value.
            newOptions.sortedBy { if (it.isDefaultOption) "0" else it.value }
        } else {
            // Default to enabling everything. This will be treated similar to filtering for no specific product type
            val newOptions = ArrayList<CatalogFilterOption>()
            newOptions += getDefaultOption()
            productTypes.forEach {
                newOptions.add(CatalogProductTypeFilterOption(it))
            }
            newOptions
        }
    }

    override fun duplicate(): CatalogFilter {
        val result = CatalogProductTypeFilter()
        result.options = options.map { it.duplicate() }
        return result
    }

    override fun filterItems(list: List<CatalogItem>): List<CatalogItem> {
        // When inactive, the list is returned as it is, including items with no category.
        val items = if (!isEnabled) list else {
            val selectedValues = options.filter { it.isEnabled }.map { it.value }
            list.filter { item ->
                item.primaryCatalogCategory?.isNotBlank() == true &&
                    selectedValues.contains(item.primaryCatalogCategory)
            }
        }
        return items.toList()
    }

    override val isEnabled: Boolean
        get() = options.any { !it.isDefaultOption && it.isEnabled }

    /**
     * After a reset only the default option is enabled, so isEnabled becomes false.
     */
    override fun reset() {
        options.forEach {
            it.isEnabled = it.isDefaultOption
        }
    }
}
