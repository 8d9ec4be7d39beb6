package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Every field defaults to null, so an absent multiplier stays null rather than 1.0, and callers
 * choose the fallback.
 */
data class ApiFont(
    @z0f("id")
    val id: Int? = null,
    @z0f("system_name")
    val systemName: String? = null,
    @z0f("display_name")
    val displayName: String? = null,
    @z0f("ttf_url")
    val ttfUrl: String? = null,
    @z0f("size_multiplier")
    val sizeMultiplier: Double? = null,
    @z0f("tracking_multiplier")
    val trackingMultiplier: Double? = null,
    @z0f("line_height_multiplier")
    val lineHeightMultiplier: Double? = null,
)
