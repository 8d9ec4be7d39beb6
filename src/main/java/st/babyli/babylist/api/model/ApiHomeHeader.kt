/*
 * Gson-mapped home feed header holding a countdown and since-arrival counters, image URLs, a frame
 * color string, title, teaser and a call-to-action text and link pair, and it implements
 * ApiHomeItem.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so the class can be built with no arguments and
 * any key absent from the JSON stays null.
 */
data class ApiHomeHeader(
    @SerializedName("id") override val id: String? = null,
    @SerializedName("type") override val type: ApiHomeItemType? = null,
    @SerializedName("is_having_multiple_babies") val isHavingMultipleBabies: Boolean? = null,
    @SerializedName("days_to_go") val daysToGo: Int? = null,
    @SerializedName("weeks_since_arrival_date") val weeksSinceArrivalDate: Int? = null,
    @SerializedName("months_since_arrival_date") val monthsSinceArrivalDate: Int? = null,
    @SerializedName("framed_image_url") val framedImageUrl: String? = null,
    @SerializedName("frame_color") val frameColor: String? = null,
    @SerializedName("illustration_image_url") val illustrationImageUrl: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("teaser") val teaser: String? = null,
    @SerializedName("cta_text") val ctaText: String? = null,
    @SerializedName("cta_link") val ctaLink: String? = null,
    @SerializedName("tracking") override val tracking: ApiTracking? = null,
) : ApiHomeItem
