/*
 * Holds an expanded view's optional title, teaser, call-to-action, image URLs and frame color.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class ExpandedState(
    val titleText: String?,
    val teaserText: String?,
    val ctaText: String?,
    val ctaLink: String?,
    val framedImageUrl: String?,
    val frameColor: Color?,
    val illustrationImageUrl: String?,
)
