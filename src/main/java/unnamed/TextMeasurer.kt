/*
 * Measures the single-line width of a text against a TextPaint and caches each result.
 * getIntrinsicWidth uses the boring-layout width when getBoringMetrics finds the text simple;
 * otherwise it uses the desired width of getStrippedText. It then pads the width by 0.5 when
 * letter spacing is present.
 */
package unnamed

import android.os.Build
import android.text.BoringLayout
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.MetricAffectingSpan
import kotlin.math.ceil

// Text measurement utilities and metrics caching
class TextMeasurer(
    val text: CharSequence,
    val paint: TextPaint,
    val textDirection: Int
) {
    var boringMetrics: BoringLayout.Metrics? = null
    /**
     * This flag separates "not yet computed" from "computed as null", so text that is not boring
     * is checked only once.
     */
    var metricsComputed: Boolean = false

    var strippedText: CharSequence? = null

    var cachedIntrinsicWidth: Float = Float.NaN
    var cachedMinWidth: Float = Float.NaN

    /**
     * Get boring layout metrics (for simple single-line text)
     */
    fun getBoringMetrics(): BoringLayout.Metrics? {
        if (!metricsComputed) {
            val textDirectionHeuristic: TextDirectionHeuristic = TextDirections.heuristic(textDirection)
            val charSequence = text
            val textPaint = paint

            // On API 33 and up, the check goes through BoringLayoutApi33 with the direction
            // heuristic. Below that, text the heuristic finds RTL is treated as not boring and
            // yields null.
            boringMetrics = if (Build.VERSION.SDK_INT >= 33) {
                BoringLayoutApi33.isBoring(charSequence, textPaint, textDirectionHeuristic)
            } else {
                if (!textDirectionHeuristic.isRtl(text, 0, text.length)) {
                    BoringLayout.isBoring(charSequence, textPaint, null)
                } else {
                    null
                }
            }
            metricsComputed = true
        }
        return boringMetrics
    }

    /**
     * Get text with non-metric-affecting spans stripped
     */
    fun getStrippedText(): CharSequence {
        var existing = strippedText
        if (existing != null) return existing

        var charSequence = text
        // Only non-metric-affecting styles are removed. The SpannableString copy is made on the
        // first removal, so the original text is never changed and is returned as is when nothing
        // is removed.
        if (charSequence is Spanned && hasSpanOfType(charSequence, CharacterStyle::class.java)) {
            val spanned = charSequence as Spanned
            val spans: Array<out CharacterStyle>? = spanned.getSpans(
                0,
                charSequence.length,
                CharacterStyle::class.java
            )
            if (spans != null && spans.isNotEmpty()) {
                var spannableString: SpannableString? = null
                for (style in spans) {
                    if (style !is MetricAffectingSpan) {
                        val string = spannableString ?: SpannableString(charSequence)
                        string.removeSpan(style)
                        spannableString = string
                    }
                }
                spannableString?.let { charSequence = it }
            }
        }

        strippedText = charSequence
        return charSequence
    }

    fun getIntrinsicWidth(): Float {
        // NaN marks the cache as empty.
        if (!cachedIntrinsicWidth.isNaN()) {
            return cachedIntrinsicWidth
        }

        val metrics = getBoringMetrics()
        var width = if (metrics != null) metrics.width.toFloat() else -1f

        val textPaint = paint
        // A negative width means there were no boring metrics, and the fallback rounds up, so a
        // desired width of 41.2 becomes 42.
        if (width < 0f) {
            width = ceil(
                Layout.getDesiredWidth(
                    getStrippedText(),
                    0,
                    getStrippedText().length,
                    textPaint
                ).toDouble()
            ).toFloat()
        }

        // Zero width is never padded. Letter-spacing spans add 0.5 and return at once; otherwise
        // paint letter spacing alone adds the same 0.5, so the pad is applied at most once.
        if (width != 0f) {
            var charSequence = text
            if (charSequence is Spanned && (hasSpanOfType(charSequence, LetterSpacingSpanPx::class.java) || hasSpanOfType(
                    charSequence,
                    LetterSpacingSpan::class.java
                ))
            ) {
                width += 0.5f
                cachedIntrinsicWidth = width
                return width
            }

            if (textPaint.letterSpacing != 0f) {
                width += 0.5f
            }
        }

        cachedIntrinsicWidth = width
        return width
    }
}
