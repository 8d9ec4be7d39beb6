/*
 * Exposes whether the running device is at API 34 or higher.
 */
package unnamed

import android.os.Build

object ApiLevelFlags {
    val supportsApi34 =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
}
