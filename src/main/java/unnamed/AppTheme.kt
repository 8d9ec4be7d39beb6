package unnamed

import androidx.compose.ui.graphics.Color

/** The app's theme values that screens read by role, on the app's colours ([AppColors]). */
object AppTheme {
    val colors = Colors

    object Colors {
        /** The main text and heading colour (black_text). */
        val primary: Color = AppColors.text.primary

        /** Primary text (black_text). */
        val textPrimary: Color = AppColors.text.primary

        /** The rule between the rows of a list (color_grey_200). */
        val divider: Color = AppColors.border.divider

        /** The background of an image still loading. */
        val placeholder: Color = AppColors.background.secondary
    }

    /** The app's border colours by role. */
    object borders {
        object subtle {
            val color: Color = AppColors.border.subtle
        }
    }
}
