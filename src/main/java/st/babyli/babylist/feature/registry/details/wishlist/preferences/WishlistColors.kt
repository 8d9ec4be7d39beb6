/*
 * Maps each FavoriteColor to how the wishlist preferences draw it: a Brush for the swatch and a
 * string resource for its name. The label mapping lists every color with no else branch, so a
 * color added to FavoriteColor will not compile here until it is given a label.
 */
package st.babyli.babylist.feature.registry.details.wishlist.preferences

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.wishlist.create.toColor
import unnamed.FavoriteColor

/** The swatch a favorite color is drawn with: its color, or for the rainbow a sweep of colors. */
val FavoriteColor.color: Brush
    get() = if (this == FavoriteColor.RAINBOW) {
        // The list starts and ends with red, so the sweep closes without a visible seam where the
        // gradient wraps around.
        Brush.sweepGradient(listOf(Color.Red, Color.Yellow, Color.Green, Color.Blue, Color.Magenta, Color.Red))
    } else {
        // Every color other than the rainbow is a flat SolidColor taken from toColor.
        SolidColor(toColor(this))
    }

/** The favorite color's name, shown under its swatch. */
@get:StringRes
val FavoriteColor.labelRes: Int
    get() = when (this) {
        FavoriteColor.RED -> R.string.favorite_color_red
        FavoriteColor.ORANGE -> R.string.favorite_color_orange
        FavoriteColor.GREEN -> R.string.favorite_color_green
        FavoriteColor.YELLOW -> R.string.favorite_color_yellow
        FavoriteColor.BLUE -> R.string.favorite_color_blue
        FavoriteColor.PURPLE -> R.string.favorite_color_purple
        FavoriteColor.BROWN -> R.string.favorite_color_brown
        FavoriteColor.PINK -> R.string.favorite_color_pink
        FavoriteColor.WHITE -> R.string.favorite_color_white
        FavoriteColor.GRAY -> R.string.favorite_color_gray
        FavoriteColor.BLACK -> R.string.favorite_color_black
        FavoriteColor.RAINBOW -> R.string.favorite_color_rainbow
    }
