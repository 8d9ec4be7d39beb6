/*
 * Writes the bounds of the characters from start (inclusive) to end (exclusive) into rect, using
 * Paint.getTextBounds.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Rect

fun measureTextBounds(paint: Paint, charSequence: CharSequence, start: Int, end: Int, rect: Rect) {
    paint.getTextBounds(charSequence, start, end, rect)
}
