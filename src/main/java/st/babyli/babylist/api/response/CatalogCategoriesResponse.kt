package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName

import st.babyli.babylist.api.model.ApiCatalogCategory

/**
 * Represents a response holding catalog categories.
 */
data class CatalogCategoriesResponse(
    @SerializedName("categories")
    val categories: List<ApiCatalogCategory>? = null
)
