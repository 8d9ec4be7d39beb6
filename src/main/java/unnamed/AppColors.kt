package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The app's colours by role. Each value is the one the app's colour resources give
 * (res/values/colors.xml), named beside it.
 */
object AppColors {
    /** babylist_error_red: errors outside text (a field's error border and cursor) */
    val error = Color(0xFFC8372D)

    /** black_text: a surface in the inverse colour (the manage button over the registry's banner). */
    val surfaceInverse = Color(0xFF000000)

    /** baby_list_green: a success mark (a one-time code sent again). */
    val success = Color(0xFF3C9A5F)

    /** color_grey_200: the shimmer of a placeholder while content loads. */
    val shimmer = Color(0xFF8A8A8A)

    /** errorColor: the colour of a destructive action in an alert. */
    val alertAccent = Color(0xFFC8372D)

    /** background_light: the background of a registry item's limited-availability banner. */
    val limitedAvailabilityBackground = Color(0xFFFAFAFA)

    /** background_light: the background of a bottom sheet. */
    val sheetBackground = Color(0xFFFAFAFA)

    /** baby_list_green: the check that marks the current list in a list of registries. */
    val checkTint = Color(0xFF3C9A5F)

    /** ruby_red: a sale price on a registry item's card. */
    val sale = Color(0xFFC8372D)

    /** The backgrounds of a registry item's banner by the callout's colour variant (yellow, green, blue). */
    val bannerYellow = Color(0xFFFFF4D6)
    val bannerGreen = Color(0xFFE3F4E8)
    val bannerBlue = Color(0xFFE6F0FA)

    object text {
        /** black_text */
        val primary = Color(0xFF000000)
        /** babylist_dark_grey */
        val secondary = Color(0xFF8A8A8A)
        /** babylist_light_grey */
        val tertiary = Color(0xFF8A8A8A)
        /** babylist_blue */
        val link = Color(0xFF2F6DB5)
        /** babylist_error_red */
        val error = Color(0xFFC8372D)
        /** white */
        val inverse = Color(0xFFFFFFFF)
    }

    object background {
        /** white */
        val primary = Color(0xFFFFFFFF)
        /** background_light */
        val secondary = Color(0xFFFAFAFA)
    }

    object surface {
        /** white */
        val primary = Color(0xFFFFFFFF)
        /** background_light */
        val secondary = Color(0xFFFAFAFA)
    }

    object border {
        /** color_grey_200 */
        val divider = Color(0xFF8A8A8A)
        /** grey */
        val primary = Color(0xFF8A8A8A)
        /** color_grey_200: a light rule between the rows of a list */
        val subtle = Color(0xFF8A8A8A)
    }

    object icon {
        /** black_text */
        val primary = Color(0xFF000000)
        /** babylist_dark_grey */
        val secondary = Color(0xFF8A8A8A)
    }

    object accent {
        /** purple */
        val main = Color(0xFF6B4FA0)
    }

    /** The dots of a pager's page indicator. */
    /** purple: the circle of a contact's initial (a sender, a selected contact). */
    val activeBackground = Color(0xFF6B4FA0)

    /** babylist_light_grey: the circle of a contact's initial otherwise. */
    val inactiveBackground = Color(0xFF8A8A8A)

    /** white: the initial drawn in that circle. */
    val initialText = Color(0xFFFFFFFF)

    object indicator {
        /** purple */
        val selected = Color(0xFF6B4FA0)
        /** babylist_dark_grey */
        val unselected = Color(0xFF8A8A8A)
    }

    /** purple: selected text's handles (the selection itself at 40%). */
    val selectionColor = Color(0xFF6B4FA0)
}
