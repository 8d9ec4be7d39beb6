/*
 * Gesture listener that reports every double tap as handled by returning true.
 */
package unnamed

import android.view.GestureDetector
import android.view.MotionEvent

class DoubleTapListener(val host: DoubleTapHost) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        return true
    }
}
