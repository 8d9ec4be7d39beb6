/*
 * Models a home-feed item holding a titled product list tied to a category, which Gson fills from
 * the snake_case JSON keys named in the annotations.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key absent from the JSON leaves that property null.
 */
data class ApiHomeProducts(
    @SerializedName("id") override val id: String? = null,
    @SerializedName("type") override val type: ApiHomeItemType? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("category_id") val categoryId: Int? = null,
    @SerializedName("category_slug") val categorySlug: String? = null,
    @SerializedName("products") val products: List<ApiUniversalProduct>? = null,
    @SerializedName("tracking") override val tracking: ApiTracking? = null
) : ApiHomeItem
