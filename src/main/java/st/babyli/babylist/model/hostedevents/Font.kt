package st.babyli.babylist.model.hostedevents

/**
 * Each multiplier defaults to 1.0, which leaves size, tracking and line height unscaled.
 */
data class Font(
    val id: Int,
    val name: String?,
    val displayName: String,
    val ttfUrl: String?,
    /** Font size multiplier. */
    val sizeMultiplier: Double = 1.0,
    /** Letter spacing multiplier. */
    val trackingMultiplier: Double = 1.0,
    /** Line height multiplier. */
    val lineHeightMultiplier: Double = 1.0,
)
