/*
 * Holds the home feed's header item as Gson reads it from JSON, with snake_case keys mapped onto
 * camelCase properties and each field defaulting to null. It implements ApiHomeItem, so id, type
 * and tracking are the shared fields. frame_color is read straight into the nested FrameColor
 * enum, whose constants each carry a Compose colour.
 */
package st.babyli.babylist.api.model.home

import androidx.compose.ui.graphics.Color
import st.babyli.babylist.api.model.ApiFeedTracking
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and any key missing from
 * the JSON leaves its property null.
 */
data class ApiHomeHeader(
        @SerializedName("id") override val id: String? = null,
        @SerializedName("type") override val type: ApiHomeItemType? = null,
        @SerializedName("is_having_multiple_babies") val isHavingMultipleBabies: Boolean? = null,
        @SerializedName("days_to_go") val daysToGo: Int? = null,
        @SerializedName("weeks_since_arrival_date") val weeksSinceArrivalDate: Int? = null,
        @SerializedName("months_since_arrival_date") val monthsSinceArrivalDate: Int? = null,
        @SerializedName("framed_image_url") val framedImageUrl: String? = null,
        @SerializedName("frame_color") val frameColor: FrameColor? = null,
        @SerializedName("illustration_image_url") val illustrationImageUrl: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("teaser") val teaser: String? = null,
        @SerializedName("cta_text") val ctaText: String? = null,
        @SerializedName("cta_link") val ctaLink: String? = null,
        @SerializedName("tracking") override val tracking: ApiFeedTracking? = null
) : ApiHomeItem {

    /**
     * The lowercase wire strings map onto colours here (blue and green are the app's
     * babylist_blue and baby_list_green). A new server colour needs a new constant with its own
     * annotation and colour.
     */
    enum class FrameColor(val color: Color) {
        /**
         * Gson matches the JSON string against these annotations, not the constant names; a string
         * with no matching constant leaves frameColor null.
         */
        @SerializedName("blue")
        Blue(Color(0xFF2F6DB5)),
        @SerializedName("green")
        Green(Color(0xFF3C9A5F)),
        @SerializedName("orange")
        Orange(Color(0xFFF28C38)),
        @SerializedName("pink")
        Pink(Color(0xFFF4A6B8)),
        @SerializedName("yellow")
        Yellow(Color(0xFFF6C944))
    }

}
