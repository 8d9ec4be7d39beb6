/*
 * Immutable content for a placement modal: badge, title, icon, bullet points with optional
 * disclaimers, a call to action, dismiss text and sponsor. Most fields may be null.
 */
package st.babyli.babylist.model

import unnamed.IconType

data class PlacementModal(
    val badgeText: String?,
    val title: String?,
    val image: IconType?,
    val bullets: List<BulletPoint>,
    val cta: Cta?,
    val dismissText: String?,
    val sponsor: String?
) {
    /**
     * Disclaimer defaults to null, so callers may leave it out; text is the only field that must
     * be present.
     */
    data class BulletPoint(
        val iconName: String?,
        val text: String,
        val disclaimer: Disclaimer? = null
    )

    data class Cta(
        val text: String,
        val url: String
    )

    data class Disclaimer(
        val linkText: String?,
        val title: String?,
        val text: String?,
        val ctaText: String?
    )
}
