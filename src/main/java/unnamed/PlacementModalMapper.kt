/*
 * Maps an API placement-modal response to the model. It lowercases the icon type's first character
 * to match an IconType key, drops bullets that lack text and builds a CTA only when both its text
 * and URL are present.
 */
package unnamed

import st.babyli.babylist.api.response.PlacementModalsResponse
import st.babyli.babylist.model.PlacementModal

/**
 * An icon type with no matching key becomes null, and a missing bullet list becomes an empty one.
 */
fun PlacementModalsResponse.toPlacementModal(): PlacementModal = PlacementModal(
    badgeText = badgeText,
    title = title,
    image = iconType
        ?.let { if (it.isNotEmpty()) it[0].lowercase() + it.substring(1) else it }
        ?.let { type -> IconType.entries.find { it.key == type } },
    bullets = bullets?.mapNotNull { bullet ->
        val text = bullet.text ?: return@mapNotNull null
        PlacementModal.BulletPoint(
            iconName = bullet.iconName,
            text = text,
            disclaimer = bullet.disclaimer?.let {
                PlacementModal.Disclaimer(
                    linkText = it.linkText,
                    title = it.title,
                    text = it.text,
                    ctaText = it.ctaText
                )
            }
        )
    } ?: emptyList(),
    cta = if (ctaText != null && ctaUrl != null) PlacementModal.Cta(text = ctaText, url = ctaUrl) else null,
    dismissText = dismissText,
    sponsor = sponsor,
)
