package st.babyli.babylist.api.response

import S9.b_2

import st.babyli.babylist.api.model.ApiCatalogCategory

/**
 * Represents a response holding catalog categories.
 */
data class CatalogCategoriesResponse(
    @b_2("categories")
    val categories: List<ApiCatalogCategory>? = null
)
