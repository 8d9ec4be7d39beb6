package unnamed

import android.content.Context
import kotlin.math.roundToInt

object DisplayUtils {
    /** [dp] in pixels on the screen of [context]. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
