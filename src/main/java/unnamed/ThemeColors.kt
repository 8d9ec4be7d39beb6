/*
 * Groups color tokens into palettes, each an anonymous object with named slots; several tokens
 * appear in more than one palette, such as blue as the primary value and the theme border.
 */
package unnamed

/** Static color values grouped by palette, taken from [ColorTokens]. */
object ThemeColors {
    val primaryPalette = object {
        val value = ColorTokens.blue
    }

    val secondaryPalette = object {
        val value = ColorTokens.secondary
    }

    val surfacePalette = object {
        val background = ColorTokens.surface
        val foreground = ColorTokens.white
    }

    val themePalette = object {
        val background = ColorTokens.black
        val foreground = ColorTokens.surface
        val border = ColorTokens.blue
        val highlight = ColorTokens.blueWash
        val shadow = ColorTokens.white
    }
}
