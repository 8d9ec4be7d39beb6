package st.babyli.babylist.model.interfaces

import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.model.catalog.CatalogItem

import unnamed.ResourceResolver

interface CatalogFilter {

    fun activeFiltersDisplay(resourceFetcher: ResourceResolver): String

    fun duplicate(): CatalogFilter

    fun filterItems(items: List<CatalogItem>): List<CatalogItem>

    val name: String

    var options: List<CatalogFilterOption>

    val type: Type

    val isEnabled: Boolean

    fun reset()

    /**
     * Each key is the bare query name, which getParamKey wraps: BRAND gives "filters[brand]" and
     * RATING gives "filters[user_rating]", while SORT stays "sort".
     */
    enum class Type(private val key: String) {
        BRAND("brand"), SORT("sort"), PRODUCT_TYPE("product_type"),
        RATING("user_rating"), PRICE("price"), IN_STOCK("inventory_available"),
        ON_SALE("on_sale"), FSA_HSA_ELIGIBLE("fsa_hsa_eligible");

        /**
         * URL query parameter name. Sort uses its bare key, all other filters use the
         * `filters[key]` shape.
         */
        fun getParamKey(): String =
            if (this == SORT) key else "filters[$key]"
    }

    /**
     * Resolves its label through the application context rather than a passed ResourceResolver, so it
     * needs the app component in place.
     */
    companion object {
        /**
         * Default label composed from the filter's name.
         */
        fun pluralizedDefaultValue(filter: CatalogFilter): String =
            App.appContext().getString(R.string.label_filter_Pluralized, filter.name)

        @JvmName("pluralizedDefaultValueOf")
        fun CatalogFilter.pluralizedDefaultValue(): String = pluralizedDefaultValue(this)
    }
}
