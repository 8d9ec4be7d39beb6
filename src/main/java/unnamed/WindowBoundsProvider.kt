/*
 * Supplies an activity's window bounds as a Rect, and TAG is the interface's simple name.
 */
package unnamed

import android.app.Activity
import android.graphics.Rect

interface WindowBoundsProvider {
    fun getWindowBounds(activity: Activity): Rect

    companion object {
        val TAG: String = WindowBoundsProvider::class.java.simpleName
    }
}
