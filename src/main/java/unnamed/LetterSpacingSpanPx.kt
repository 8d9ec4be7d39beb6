/*
 * Turns a letter spacing in pixels into the ems TextPaint expects, for measuring and drawing
 * alike.
 */
package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class LetterSpacingSpanPx(private val letterSpacing: Float) : MetricAffectingSpan() {

    override fun updateMeasureState(paint: TextPaint) =
        updateState(paint)

    override fun updateDrawState(tp: TextPaint) =
        updateState(tp)

    private fun updateState(paint: TextPaint) {
        val size = paint.textSize * paint.textScaleX
        if (size == 0f) return
        // For example, 2 px at a 20 px size and a scale of 1 gives 0.1 em.
        paint.letterSpacing = letterSpacing / size
    }
}
