/*
 * Applies one fixed letter spacing to spanned text, for both measuring and drawing, so layout
 * matches what is drawn.
 */
package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class LetterSpacingSpan(val letterSpacing: Float) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.letterSpacing = letterSpacing
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.letterSpacing = letterSpacing
    }
}
