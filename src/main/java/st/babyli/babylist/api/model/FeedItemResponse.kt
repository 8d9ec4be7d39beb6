package st.babyli.babylist.api.model

import serialization.JsonName

import com.google.gson.JsonObject

/**
 * Most strings default to empty, but linkUrl and both teaser link fields default to null, so
 * callers must handle both. Unannotated properties use their own names.
 */
data class FeedItemResponse(
    val id: String? = "",
    @JsonName("bg_color")
    val backgroundColor: String? = "",
    val ctaText: String? = "",
    val embedCode: String? = "",
    val gradient: String? = "",
    @JsonName("image_url")
    val imageUrl: String? = "",
    @JsonName("link_url")
    val linkUrl: String? = null,
    val products: List<ApiUniversalProduct>? = emptyList(),
    @JsonName("post_url")
    val postUrl: String? = "",
    val teaser: String? = "",
    @JsonName("teaserLinkText")
    val teaserLinkText: String? = null,
    @JsonName("teaserLinkUrl")
    val teaserLinkUrl: String? = null,
    val title: String? = "",
    val tracking: JsonObject? = null,
    val type: String? = "",
    val videoId: String? = "",
    val videoProvider: String? = ""
)
