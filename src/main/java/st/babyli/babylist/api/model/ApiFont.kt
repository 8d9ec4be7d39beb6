/*
 * Describes a font read from JSON by Gson: its identifiers, a TTF file URL and three multipliers
 * for size, tracking and line height.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON stays null rather than becoming
 * zero or empty.
 */
data class ApiFont(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("system_name")
    val systemName: String? = null,
    @SerializedName("display_name")
    val displayName: String? = null,
    @SerializedName("ttf_url")
    val ttfUrl: String? = null,
    @SerializedName("size_multiplier")
    val sizeMultiplier: Double? = null,
    @SerializedName("tracking_multiplier")
    val trackingMultiplier: Double? = null,
    @SerializedName("line_height_multiplier")
    val lineHeightMultiplier: Double? = null,
)
