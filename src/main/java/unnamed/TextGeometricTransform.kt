package unnamed

/**
 * Perform transformation to the generated text graphics. In condensed layout, the text glyphs
 * are made narrower by decreasing [scaleX] to below 1. In italic layout, the text
 * glyphs are slanted by [skewX].
 *
 * @param scaleX The horizontal transformation multiplied to glyph. Default is 1.0.
 * @param skewX The transformation skew between x and y axis. Default is 0.0.
 */
class TextGeometricTransform(
    val scaleX: Float = 1f,
    val skewX: Float = 0f,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextGeometricTransform) return false
        // Equality compares both fields by value, the same fields that feed hashCode.
        return scaleX == other.scaleX && skewX == other.skewX
    }

    override fun hashCode(): Int {
        var result = scaleX.hashCode()
        // The multiplier 31 mixes the two fields, so swapping scaleX and skewX gives a different
        // hash.
        result = 31 * result + skewX.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextGeometricTransform(scaleX=$scaleX, skewX=$skewX)"
    }

    public companion object {
        /**
         * Transform with no scaling and no skew.
         */
        public val DEFAULT: TextGeometricTransform = TextGeometricTransform(1f, 0f)
    }
}
