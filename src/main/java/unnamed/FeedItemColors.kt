package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The feed tiles' colours: the registry checklist tile's gradient, the hello baby box tile's
 * gradient and the text drawn on it (plain values on the app's palette).
 */
object FeedItemColors {
    val gradientStart = AppColors.bannerBlue
    val gradientEnd = AppColors.background.primary
    val helloBabyStart = AppColors.accent.main
    val helloBabyEnd = Color(0xFF8F78BD)
    val labelColor = AppColors.text.inverse
}
