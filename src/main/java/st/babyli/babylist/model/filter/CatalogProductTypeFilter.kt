/*
 * Filters catalog items by their primary catalog category. It uses one option per category plus a
 * default option, which is enabled when nothing else is. configureProductTypes builds the option
 * list from a result set. It either rebuilds the list from scratch or merges new categories into
 * the existing options so earlier choices survive. Filtering, the enabled state and the summary
 * text only take effect when some non-default option is enabled.
 */
package st.babyli.babylist.model.filter

import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.model.catalog.CatalogItem
import st.babyli.babylist.model.interfaces.CatalogFilter
import st.babyli.babylist.model.interfaces.CatalogFilter.Type
import st.babyli.babylist.model.interfaces.CatalogFilterOption

import unnamed.StringResolver

class CatalogProductTypeFilter : CatalogFilter {
    override val type: Type = Type.PRODUCT_TYPE
    override val name: String
        get() = App.appContext().getString(R.string.text_filter_product_types)
    override var options: List<CatalogFilterOption> = listOf()

    /**
     * A new instance is created on each access, and it starts enabled.
     */
    private val defaultOption: CatalogProductTypeFilterOption
        get() = CatalogProductTypeFilterOption(
            CatalogFilter.pluralizedDefaultValue(this),
            true
        )

    override fun filterItems(items: List<CatalogItem>): List<CatalogItem> {
        if(! isEnabled) {
            return items
        }
        val enabledProductCategories = options.filter { it.isEnabled }.map { it.value }
        // Keeps an item only when its category is non-blank and equals the value of an enabled
        // option.
        return items.filter { it.primaryCatalogCategory?.isNotBlank() == true && enabledProductCategories.contains(it.primaryCatalogCategory) }
    }

    override fun duplicate(): CatalogFilter {
        return CatalogProductTypeFilter().also {
            it.options = options.map { option -> option.duplicate() }
        }
    }

    override fun reset() {
        options.forEach { it.isEnabled = it.isDefaultOption }
    }

    fun configureProductTypes(items: List<CatalogItem>, preserveFilters: Boolean = false) {
        if(items.isEmpty()) return
        // Gives the distinct, non-blank categories in sorted order. For example, "Toys", "Bath",
        // "" and null give "Bath", "Toys".
        val productTypesInResults = items.map { it.primaryCatalogCategory }
            .filterIsInstance<String>()
            .filter { it.isNotBlank() }
            .sortedBy { it }
            .toSet()

        val options: List<CatalogFilterOption> = when {
            preserveFilters && options.isNotEmpty() -> {
                val existingProductTypeValues = options.map { it.value }
                // Existing options keep their enabled state, and categories missing from the new
                // results stay in the list.
                val mutableOptions = options.filterIsInstance<CatalogProductTypeFilterOption>().toMutableList()
                productTypesInResults.forEach { value ->
                    when {
                        ! existingProductTypeValues.contains(value) -> {
                            mutableOptions.add(CatalogProductTypeFilterOption(value, false))
                        }
                        else -> {}
                    }
                }
                // The default option is keyed as "0", so it sorts ahead of category names that
                // compare after that string.
                mutableOptions.sortBy { when { it.isDefaultOption -> "0" else -> it.value } }
                mutableOptions
            }
            else -> {
                // Without preservation the list is rebuilt, so earlier selections are lost.
                val newOptions = mutableListOf(defaultOption)
                newOptions.addAll(productTypesInResults.map { CatalogProductTypeFilterOption(it, false) })
                newOptions
            }
        }
        this.options = options
    }

    override val isEnabled: Boolean
        get() = options.any { !it.isDefaultOption && it.isEnabled }

    override fun activeFiltersDisplay(resourceFetcher: StringResolver): String {
        return when {
            isEnabled -> options
                .filter { !it.isDefaultOption && it.isEnabled }
                .joinToString(", ") { it.value }
            else -> ""
        }
    }
}
