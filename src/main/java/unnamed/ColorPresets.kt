/*
 * Holds two TextColors presets, each filling twelve positional slots from brand palette and
 * default token colors, with the fourth slot left unspecified in both.
 */
package unnamed

import androidx.compose.ui.graphics.Color

object ColorPresets {
    val defaultTextStyle = TextColors(
        BrandPalette.primary.light.value,
        BrandPalette.primary.light.value,
        ColorTokens.Default.value,
        Color.Unspecified,
        ColorTokens.Default.value,
        BrandPalette.secondary.value,
        ColorTokens.Default.value,
        ColorTokens.Default.value,
        ColorTokens.Default.value,
        ColorTokens.Default.value,
        ColorTokens.Default.value,
        ColorTokens.Default.value
    )

    /**
     * Differs from the default style by using tertiary surface tone in slots three and five,
     * primary dark in the last five, and primary.base itself as the first slot.
     */
    val emphasisTextStyle = TextColors(
        BrandPalette.primary.base,
        BrandPalette.primary.light.value,
        BrandPalette.tertiary.surface.tone.value,
        Color.Unspecified,
        BrandPalette.tertiary.surface.tone.value,
        BrandPalette.secondary.value,
        ColorTokens.Default.value,
        BrandPalette.primary.dark.value,
        BrandPalette.primary.dark.value,
        BrandPalette.primary.dark.value,
        BrandPalette.primary.dark.value,
        BrandPalette.primary.dark.value,
    )
}
