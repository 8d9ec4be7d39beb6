package unnamed

import android.graphics.Paint
import android.text.style.LineHeightSpan
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * A [LineHeightSpan] that sets lines to the height [ascent], splitting the difference to the
 * font height between top and bottom by [topRatio].
 *
 * @property ascent Line height to apply
 * @property endLine End offset of the last line
 * @property alignTop Whether the first line keeps the font's ascent
 * @property alignBottom Whether the last line keeps the font's descent
 * @property topRatio Share of the difference put above the text, in [0..1], or -1 to use the
 *   font's own ascent share
 * @property alignment How lines are handled when the line height is below the font height
 */
class TopRatioLineHeightSpan(
    val ascent: Float,
    val endLine: Int,
    val alignTop: Boolean,
    val alignBottom: Boolean,
    val topRatio: Float,
    val alignment: Int
) : LineHeightSpan {
    var ascentOffset: Int = 0
    var descentOffset: Int = 0
    /**
     * Int.MIN_VALUE marks a value not yet computed.
     */
    var originalAscent: Int = Int.MIN_VALUE
    var newAscent: Int = Int.MIN_VALUE
    var originalDescent: Int = Int.MIN_VALUE
    var newDescent: Int = Int.MIN_VALUE

    init {
        // Only warns; an out-of-range value is still used below.
        if ((topRatio !in 0f..1f) && (topRatio != -1f)) {
            Checks.warn("topRatio should be in [0..1] range or -1")
        }
    }

    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanstartv: Int,
        lineHeight: Int,
        fm: Paint.FontMetricsInt
    ) {
        val originalHeight = fm.descent - fm.ascent
        // A zero or negative font height leaves the metrics untouched.
        if (originalHeight <= 0) return

        val isFirstLine = start == 0
        val isLastLine = end == endLine
        // A single line keeping both the font's ascent and descent needs no change, unless
        // alignment is 2.
        if (isFirstLine && isLastLine && alignTop && alignBottom && alignment != 2) {
            return
        }

        // Computed once on the first call and reused for every later line, so all lines are
        // assumed to share these font metrics.
        if (newAscent == Int.MIN_VALUE) {
            // Example: ascent 20.3 gives 21; with font ascent -16 and descent 4, height 20, extra
            // is 1.
            val ascent = ceil(this.ascent).toInt()
            val extra = ascent - originalHeight
            if (alignment == 1 && extra <= 0) {
                newAscent = fm.ascent.also { originalAscent = it }
                newDescent = fm.descent.also { originalDescent = it }
                descentOffset = 0
                ascentOffset = descentOffset
            } else {
                var ratio = topRatio
                if (ratio == -1f) {
                    // Example: ascent -16, descent 4 gives 16 / 20 = 0.8.
                    ratio = abs(fm.ascent.toFloat()) / (fm.descent - fm.ascent)
                }
                val descent = if (extra <= 0) {
                    ceil(ratio * extra).toInt() + fm.descent
                } else {
                    // Example: extra 1, ratio 0.8 gives ceil(0.2) = 1, so descent 5 and
                    // originalAscent 5 - 21 = -16.
                    ceil((1 - ratio) * extra).toInt() + fm.descent
                }
                originalDescent = descent
                originalAscent = originalDescent - ascent

                if (alignment != 0 && extra < 0) {
                    // Ascents are negative, so with alignTop max keeps the smaller top extent,
                    // otherwise min keeps the larger.
                    if (alignment == 2) {
                        val ascent = fm.ascent
                        newAscent = originalAscent.run {
                            if (alignTop) max(ascent, this) else min(ascent, this)
                        }
                        val descent = fm.descent
                        newDescent = originalDescent.run {
                            if (alignBottom) min(descent, this) else max(descent, this)
                        }
                        descentOffset = 0
                        ascentOffset = descentOffset
                    }
                } else {
                    val ascent = fm.ascent
                    val descent = fm.descent
                    newAscent = if (alignTop) ascent else originalAscent
                    newDescent = if (alignBottom) descent else originalDescent
                    // Offsets record how far the applied metrics move from the font's own.
                    ascentOffset = ascent - newAscent
                    descentOffset = newDescent - descent
                }
            }
        }
        // Only the first line takes newAscent and only the last takes newDescent; inner lines use
        // the original split.
        fm.ascent = if (isFirstLine) newAscent else originalAscent
        fm.descent = if (isLastLine) newDescent else originalDescent
    }
}
