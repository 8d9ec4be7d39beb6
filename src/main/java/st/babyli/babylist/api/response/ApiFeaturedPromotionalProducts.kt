/*
 * Describes a titled product section with an optional link and a list of ApiHeroProduct items.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName
import st.babyli.babylist.api.model.ApiHeroProduct

/**
 * A plain class rather than a data class, so it has no generated equals, hashCode or copy.
 */
class ApiFeaturedPromotionalProducts(

        @SerializedName("title")
        val title: String? = null,

        @SerializedName("link_title")
        val linkTitle: String? = null,

        @SerializedName("link_url")
        val linkUrl: String? = null,

        @SerializedName("products")
        val products: List<ApiHeroProduct>? = null

)
