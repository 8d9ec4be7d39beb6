/*
 * Wraps a non-null list of CatalogCategory values in the property categories.
 */
package st.babyli.babylist.network.endpoints

import st.babyli.babylist.data.catalog.CatalogCategory

data class CatalogCategoriesEndpoint (
        val categories: List<CatalogCategory>
)
