package unnamed

import androidx.compose.ui.text.font.FontFamily

/**
 * The app's font families by role. The app sets text in the platform's sans-serif family (its
 * only bundled font, rubik_semi_bold, is used by the bottom navigation's labels).
 */
object AppFonts {
    /** The family of running text. */
    val family: FontFamily = FontFamily.SansSerif

    /** The family of regular-weight text (rows, labels). */
    val regular: FontFamily = FontFamily.SansSerif
}
