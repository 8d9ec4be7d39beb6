package unnamed

import android.graphics.Rect
import android.os.Build
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

object TextBoundsMeasurer {

    /**
     * Measures the bounds of the text, accounting for any [MetricAffectingSpan] present in it.
     * If none are present, the bounds are measured with [paint] directly.
     *
     * @param paint the [TextPaint] applied to the text.
     * @param text the text to measure
     * @param start start boundary
     * @param end end boundary
     * @return measured bounds of the text
     */
    @JvmStatic
    fun measureTextBounds(
        paint: TextPaint,
        text: CharSequence,
        start: Int,
        end: Int
    ): Rect {
        // Starting from start - 1, nextSpanTransition returns end only when no metric-affecting
        // span changes in the range, and that case takes the plain path.
        if (text is Spanned &&
            text.nextSpanTransition(start - 1, end, MetricAffectingSpan::class.java) != end
        ) {
            val bounds = Rect()
            val tmp = Rect()
            var position = start
            // A separate paint keeps span changes away from the caller's paint. It is reset from
            // paint for every run, so spans never carry over between runs.
            val clonePaint = TextPaint()

            while (position < end) {
                val nextSpanChange = text.nextSpanTransition(
                    position,
                    end,
                    MetricAffectingSpan::class.java
                )
                val spans = text.getSpans(
                    position,
                    nextSpanChange,
                    MetricAffectingSpan::class.java
                )
                clonePaint.set(paint)

                for (span in spans) {
                    // Zero-length spans are skipped.
                    if (text.getSpanStart(span) != text.getSpanEnd(span))
                        span.updateMeasureState(clonePaint)
                }

                // Before Q, measuring works on a String copy of the text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    getTextBounds(
                        paint = clonePaint,
                        text = text,
                        start = position,
                        end = nextSpanChange,
                        bounds = tmp
                    )
                } else {
                    clonePaint.getTextBounds(text.toString(), position, nextSpanChange, tmp)
                }
                // Runs are measured side by side: widths add up, top takes the minimum and bottom
                // the maximum. Since bounds starts at zero, top stays at or below 0 and bottom at
                // or above 0.
                bounds.right += tmp.width()
                bounds.top = bounds.top.coerceAtMost(tmp.top)
                bounds.bottom = bounds.bottom.coerceAtLeast(tmp.bottom)
                position = nextSpanChange
            }

            return bounds
        } else {
            val bounds = Rect()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getTextBounds(
                    paint = paint,
                    text = text,
                    start = start,
                    end = end,
                    bounds = bounds
                )
            } else {
                paint.getTextBounds(text.toString(), start, end, bounds)
            }
            return bounds
        }
    }
}
