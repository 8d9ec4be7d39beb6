/*
 * Gson model of a featured deal that carries any number of image URLs and a featured flag.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName

data class ApiPromotionalContentFeaturedDeal(
    @SerializedName("image_urls") val images: List<String>? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("is_featured") val isFeatured: Boolean? = null,
    @SerializedName("tracking_event") val eventProperties: ApiPromotionalContentTrackingEvent? = null,
)
