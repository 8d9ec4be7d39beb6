package unnamed

object TextUnitKt {
    // Reads the five bits that start at the given shift
    @JvmStatic
    fun extractBits(value: Int, shift: Int): Int {
        // Example: value 0x3E0 with shift 5 gives 31.
        return (value shr shift) and 0x1f
    }

    // Multiplies the alpha of the packed color by the fraction when it is below one
    @JvmStatic
    fun scaleAlpha(color: Long, fraction: Float): Long {
        // NaN and fractions of 1 or more leave the color unchanged. A fraction of 0.5 halves
        // alpha.
        return if (!fraction.isNaN() && !(fraction >= 1.0f)) {
            ColorValues.copyWithAlpha(color, ColorValues.alpha(color) * fraction)
        } else {
            color
        }
    }
}
