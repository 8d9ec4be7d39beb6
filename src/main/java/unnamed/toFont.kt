package unnamed

import st.babyli.babylist.api.model.ApiFont
import st.babyli.babylist.model.hostedevents.Font

/**
 * The app's font from the API's: a font without an id or a display name gives null; a missing
 * multiplier counts as 1 (as in the font list).
 */
fun ApiFont.toFont(): Font? {
    val id = id ?: return null
    val displayName = displayName ?: return null
    return Font(id, systemName, displayName, ttfUrl, sizeMultiplier ?: 1.0,
        trackingMultiplier ?: 1.0, lineHeightMultiplier ?: 1.0)
}
