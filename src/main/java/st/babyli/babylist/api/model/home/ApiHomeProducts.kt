/*
 * Holds one home-feed entry that carries a titled list of products tied to a category, which Gson
 * reads from JSON under the snake_case keys named in each SerializedName.
 */
package st.babyli.babylist.api.model.home

import st.babyli.babylist.api.model.ApiFeedTracking
import st.babyli.babylist.api.model.ApiUniversalProduct
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so any key absent from the JSON leaves that field null.
 */
data class ApiHomeProducts(
    @SerializedName("id")
    override val id: String? = null,
    @SerializedName("type")
    override val type: ApiHomeItemType? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("category_id")
    val categoryId: Int? = null,
    @SerializedName("category_slug")
    val categorySlug: String? = null,
    @SerializedName("products")
    val products: List<ApiUniversalProduct>? = null,
    @SerializedName("tracking")
    override val tracking: ApiFeedTracking? = null
) : ApiHomeItem
