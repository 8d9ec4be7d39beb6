/*
 * Brush that builds an Android linear gradient for a given draw size. Infinite start or end
 * coordinates are resolved against that size, and colors and stops are validated and passed
 * through the transparent-color helpers before the shader is made. Equality, hashing and the text
 * form use the four constructor values.
 */
package unnamed

import android.graphics.LinearGradient
import android.graphics.Shader

class LinearGradientShader(
    /* The [Color]s of the gradient */
    val colors: List<Color>,
    /* Optional color stop locations */
    val stops: List<Float>?,
    /* Starting [Offset] for the linear gradient */
    val start: Offset,
    /* Ending [Offset] for the linear gradient */
    val end: Offset
) : ShaderBrush() {

    override fun createShader(size: Size): Shader {
        // An infinite coordinate means the far edge: an end of (∞, ∞) on a 200×80 size becomes
        // (200, 80), while finite coordinates pass through unchanged.
        val startX = if (start.x == Float.POSITIVE_INFINITY) size.width else start.x
        val startY = if (start.y == Float.POSITIVE_INFINITY) size.height else start.y
        val endX = if (end.x == Float.POSITIVE_INFINITY) size.width else end.x
        val endY = if (end.y == Float.POSITIVE_INFINITY) size.height else end.y
        val offsetStart = Offset(startX, startY)
        val offsetEnd = Offset(endX, endY)
        validateColorStops(colors, stops)
        val transparentColorCount = countTransparentColors(colors)
        return LinearGradient(
            offsetStart.x,
            offsetStart.y,
            offsetEnd.x,
            offsetEnd.y,
            makeTransparentColors(transparentColorCount, colors),
            makeTransparentStops(transparentColorCount, stops, colors),
            TileMode(0).asAndroidTileMode()
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinearGradientShader) return false

        if (colors != other.colors) return false
        if (stops != other.stops) return false
        if (start != other.start) return false
        if (end != other.end) return false

        return true
    }

    override fun hashCode(): Int {
        var result = colors.hashCode()
        result = 31 * result + (stops?.hashCode() ?: 0)
        result = 31 * result + start.hashCode()
        result = 31 * result + end.hashCode()
        // The tile mode is the same constant for every instance, so it adds to the hash without
        // breaking consistency with equals.
        result = 31 * result + TileMode(0).hashCode()
        return result
    }

    override fun toString(): String {
        // Non-finite offsets are left out of the text, so a gradient ending at (∞, ∞) prints no
        // end entry.
        val startValue = if (start.x.isFinite() && start.y.isFinite()) "start=${start}, " else ""
        val endValue = if (end.x.isFinite() && end.y.isFinite()) "end=${end}, " else ""
        return "LinearGradient(" +
                "colors=$colors, " +
                "stops=$stops, " +
                startValue +
                endValue +
                "tileMode=${TileMode(0)}" +
                ")"
    }
}
