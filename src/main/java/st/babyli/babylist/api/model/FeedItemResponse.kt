/*
 * Gson model for one feed item, mixing text, media, link and product fields; products map to
 * ApiUniversalProduct, while tracking stays raw JSON.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

import com.google.gson.JsonObject

data class FeedItemResponse(
    val id: String? = "",
    @SerializedName("bg_color")
    val backgroundColor: String? = "",
    val ctaText: String? = "",
    val embedCode: String? = "",
    val gradient: String? = "",
    @SerializedName("image_url")
    val imageUrl: String? = "",
    @SerializedName("link_url")
    val linkUrl: String? = null,
    val products: List<ApiUniversalProduct>? = emptyList(),
    @SerializedName("post_url")
    val postUrl: String? = "",
    val teaser: String? = "",
    @SerializedName("teaserLinkText")
    val teaserLinkText: String? = null,
    @SerializedName("teaserLinkUrl")
    val teaserLinkUrl: String? = null,
    val title: String? = "",
    val tracking: JsonObject? = null,
    val type: String? = "",
    val videoId: String? = "",
    val videoProvider: String? = ""
)
