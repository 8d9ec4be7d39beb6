/*
 * Describes one feed entry decoded by Gson from JSON: its display text, media, link targets,
 * nested products and brands, and tracking data. Every field is nullable because any key may be
 * missing.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName
import st.babyli.babylist.model.feed.FeedItemType

/**
 * linkUrl accepts link_url, post_url or url, and when several appear the last one read wins. The
 * teaser link keys stay camelCase, unlike the rest. A type string that matches no FeedItemType
 * constant decodes to null.
 */
data class ApiFeedItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("bg_color") val backgroundColor: String? = null,
    @SerializedName("cta_text") val ctaText: String? = null,
    @SerializedName("embed_code") val embedCode: String? = null,
    @SerializedName("gradient") val gradient: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName(value = "link_url", alternate = ["post_url", "url"]) val linkUrl: String? = null,
    @SerializedName("products") val products: List<ApiUniversalProduct>? = null,
    @SerializedName("teaser") val teaser: String? = null,
    @SerializedName("teaserLinkText") val teaserLinkText: String? = null,
    @SerializedName("teaserLinkUrl") val teaserLinkUrl: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("tracking") val tracking: ApiFeedItemTracking? = null,
    @SerializedName("type") val type: FeedItemType? = null,
    @SerializedName("video_id") val videoId: String? = null,
    @SerializedName("video_provider") val videoProvider: String? = null,
    @SerializedName("brands") val brands: List<ApiAddItemBrand>? = null
)
