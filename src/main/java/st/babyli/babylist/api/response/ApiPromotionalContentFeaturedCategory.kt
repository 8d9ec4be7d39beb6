/*
 * Gson model of one featured category link; the tracking_event key is read into eventProperties,
 * which holds a nested properties object.
 */
package st.babyli.babylist.api.response

import com.google.gson.annotations.SerializedName

data class ApiPromotionalContentFeaturedCategory(
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("tracking_event") val eventProperties: ApiPromotionalContentTrackingEvent? = null,
)
