// Stand-in for the payment SDK's dimension helper, written from its callers in com/selviren
package com.selviren.mobile.sdk.core.util.platform

import android.content.res.Resources
import kotlin.math.roundToInt

class DimensionUtils {
    companion object {
        /** Density-independent pixels in pixels on this device's screen. */
        fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
    }
}
