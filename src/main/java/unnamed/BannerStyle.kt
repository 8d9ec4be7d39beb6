package unnamed

import androidx.compose.ui.graphics.Color

/** A banner's kind by its background colour. */
enum class BannerStyle(val color: Color) {
    WARNING(AppColors.bannerYellow),
    NEUTRAL(AppColors.border.divider),
}
