package st.babyli.babylist.api.model.home

import androidx.compose.ui.graphics.Color
import st.babyli.babylist.api.model.ApiFeedTracking
import unnamed.AppColors as ColorPalette
import unnamed.SerializedName

/**
 * Every property is nullable and defaults to null, so any key missing from the response leaves
 * that property null. Callers must handle each field being absent.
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
     * The lowercase wire strings map onto palette colours here. A new server colour needs a new
     * constant with its own annotation and colour.
     */
    enum class FrameColor(val color: Color) {
        @SerializedName("blue")
        Blue(ColorPalette.blue),
        @SerializedName("green")
        Green(ColorPalette.green),
        @SerializedName("orange")
        Orange(ColorPalette.orange),
        @SerializedName("pink")
        Pink(ColorPalette.pink),
        @SerializedName("yellow")
        Yellow(ColorPalette.yellow)
    }

}
