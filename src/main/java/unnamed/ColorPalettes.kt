package unnamed

import androidx.compose.ui.graphics.Color

/** Colour pairs for filled elements: the fill ([Palette.container]) and what is drawn on it. */
object ColorPalettes {
    class Palette(val container: Color, val content: Color)

    /** purple fill, white content */
    val primary = Palette(container = Color(0xFF6B4FA0), content = Color(0xFFFFFFFF))

    /** The home page's background: white, solid under its gradient. */
    object Background {
        val primary = AppColors.background.primary
        val solid = AppColors.background.primary
    }
}
