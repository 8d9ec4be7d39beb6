/*
 * Focus helpers for Android views: measuring a view's focused rectangle in another view's
 * coordinates, requesting focus for an optional direction, and converting between small integer
 * codes and View focus directions. The two converters use matching codes, for example 5 with
 * View.FOCUS_UP.
 */
package unnamed

import android.graphics.Rect
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup

object FocusUtils {

    // Shared scratch buffers reused by every call
    val locationBuffer = IntArray(2)
    val tempRect = Rect()

    fun View.boundsRelativeTo(other: View): LayoutIntrinsics {
        this.getLocationInWindow(locationBuffer)
        val thisLeft = locationBuffer[0]
        val thisTop = locationBuffer[1]

        // thisLeft and thisTop are copied out first because this call overwrites the shared
        // buffer.
        other.getLocationInWindow(locationBuffer)
        val thatLeft = locationBuffer[0]
        val thatTop = locationBuffer[1]

        val intrinsics = tempRect
        this.getFocusedRect(intrinsics)

        // Example: this view at window (100, 300), the other at (40, 200), and a focused rect at
        // left 5, top 10, sized 50 by 20, give left 65, top 110, right 115, bottom 130.
        val left = (thisLeft - thatLeft) + intrinsics.left.toFloat()
        val top = (thisTop - thatTop) + intrinsics.top.toFloat()
        val right = left + intrinsics.width().toFloat()
        val bottom = top + intrinsics.height().toFloat()

        return LayoutIntrinsics(
            left,
            top,
            right,
            bottom
        )
    }

    /**
     * A null direction falls back to a plain requestFocus. Otherwise the when branches are tried
     * in order, so a non-group view, a focusable group with no focus inside, and a HostView each
     * request focus on themselves before any search, and an already focused group returns true.
     */
    fun View.requestFocusDirected(direction: Int?, previouslyFocusedRect: Rect?): Boolean {
        if (direction == null) {
            return requestFocus()
        }

        var target: View?
        when {
            this !is ViewGroup -> return requestFocus(direction, previouslyFocusedRect)
            this.isFocused -> return true
            this.isFocusable && !this.hasFocus() -> return requestFocus(direction, previouslyFocusedRect)

            this is HostView -> return requestFocus(direction, previouslyFocusedRect)

            previouslyFocusedRect != null -> { // prioritize search around the Rect
                target = FocusFinder.getInstance().findNextFocusFromRect(this, previouslyFocusedRect, direction)
                return target?.requestFocus(direction, previouslyFocusedRect)
                    ?: return requestFocus(direction, previouslyFocusedRect)
            }
            else -> {
                // Perform traditional search
                val focused = if (this.hasFocus()) this.findFocus() else null
                // If no next view is found, focus is requested on this group itself in the same
                // direction.
                target = FocusFinder.getInstance().findNextFocus(this, focused, direction)

                return target?.run {
                    this.requestFocus(direction)
                } ?: requestFocus(direction)
            }
        }

    }

    fun keyCodeToDirection(keyCode: Int): Int? = when (keyCode) {
        5 -> View.FOCUS_UP
        6 -> View.FOCUS_DOWN
        3 -> View.FOCUS_LEFT
        4 -> View.FOCUS_RIGHT
        1 -> View.FOCUS_FORWARD
        2 -> View.FOCUS_BACKWARD
        else -> null
    }

    fun directionToFocusInfo(direction: Int): FocusDirection? = when (direction) {
        View.FOCUS_BACKWARD -> FocusDirection(2)
        View.FOCUS_FORWARD -> FocusDirection(1)
        View.FOCUS_LEFT -> FocusDirection(3)
        View.FOCUS_UP -> FocusDirection(5)
        View.FOCUS_RIGHT -> FocusDirection(4)
        View.FOCUS_DOWN -> FocusDirection(6)
        else -> null
    }

}
