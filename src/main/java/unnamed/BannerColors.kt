package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Background colours of the banners drawn over a registry item, by kind of banner. Each value is
 * the one the app's colour resources give (res/values/colors.xml), named beside it.
 */
object BannerColors {
    object OutOfStock {
        /** background_light */
        val background = Color(0xFFFAFAFA)
    }

    object Info {
        /** the blue banner background */
        val background = AppColors.bannerBlue
    }
}
