/*
 * Paints one solid color. Alpha passed to a and the color filter passed to b are stored and then
 * forwarded to o16.h2 on each i call. Equality and the hash depend on the color alone.
 */
package unnamed

class ColorPainter(
    private val color: Long
) : o6c() {

    // Unspecified size: NaN width and height packed into one long.
    private val intrinsicSize = 9205357640488583168L
    private var alpha2 = 1.0f
    private  var colorFilter2: b73? = null
    override fun e() = intrinsicSize

    /**
     * Every alpha is accepted and returns true; the new value takes effect on the next i call.
     */
    override fun a(alpha: Float): Boolean {
        alpha2 = alpha
        return true
    }

    override fun b(colorFilter: b73?): Boolean {
        colorFilter2 = colorFilter
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorPainter) return false
        if (!z63.c(color, other.color)) return false
        return true
    }

    override fun hashCode(): Int = color.hashCode()

    override fun toString(): String = "ColorPainter(color=${z63.i(color)})"

    override fun i(drawScope: o16) {
        o16.h2(drawScope, color, 0L, 0L, alpha2, null, colorFilter2, 0, 86)
    }
}
