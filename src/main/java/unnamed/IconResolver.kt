package unnamed

import android.content.Context
import androidx.annotation.DrawableRes

/** Finds an app drawable by its resource name. */
class IconResolver(private val context: Context) {
    /** The drawable's id, or null when the app has no drawable of that name. */
    @DrawableRes
    fun find(resourceName: String): Int? =
        context.resources.getIdentifier(resourceName, "drawable", context.packageName).takeIf { it != 0 }
}
