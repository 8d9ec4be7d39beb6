package unnamed

import androidx.compose.ui.graphics.Color

/** The colours of the banner on a gift kept a surprise (the eggplant status badge's). */
object SurpriseColors {
    val background = Color(0xFFECEBF8)
    val text = Color(0xFF7073CC)
}

/** The tints of icons beside text. */
typealias IconTints = AppColors.icon
