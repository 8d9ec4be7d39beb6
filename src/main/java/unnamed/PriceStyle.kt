package unnamed

import androidx.compose.ui.text.TextStyle

/** The text styles a price is shown in. */
object PriceStyle {
    enum class Size(val style: TextStyle) {
        /** The price itself. */
        Primary(AppTypography.bodyBold),

        /** A price beside the main one (the compare-at price). */
        Secondary(AppTypography.bodySmall),
    }
}
