package unnamed

/**
 * Paragraph-level text style: alignment, direction, line height, indent, platform style,
 * line height style, line break, hyphens and text motion.
 *
 * A line height other than the unspecified value must not be negative.
 */
class ParagraphStyle(
    val textAlign: Int,
    val textDirection: Int,
    val lineHeight: Long,
    val textIndent: nng?,
    val platformStyle: tlc?,
    val lineHeightStyle: m7a?,
    val lineBreak: Int,
    val hyphens: Int,
    val textMotion: bpg?,
) : t10.a {

    init {
        // The unspecified value is exempt; written as !(>= 0) so that a NaN line height is
        // rejected too.
        if (!zpg.a(lineHeight, zpg.c) && !(zpg.c(lineHeight) >= 0.0f)) {
            u39.c("lineHeight can't be negative (" + zpg.c(lineHeight) + ")")
        }
    }

    /**
     * Returns a new [ParagraphStyle] that is a combination of this style and the given [other].
     *
     * If the given paragraph style is null, returns this paragraph style.
     */
    fun merge(other: ParagraphStyle?): ParagraphStyle {
        if (other == null) return this
        // Every attribute of other is passed on; f7c.a decides how each combines with this style.
        return f7c.a(this,
            other.textAlign,
            other.textDirection,
            other.lineHeight,
            other.textIndent,
            other.platformStyle,
            other.lineHeightStyle,
            other.lineBreak,
            other.hyphens,
            other.textMotion)
    }

    /**
     * Covers all nine fields; any field added here must also be added to hashCode, or equal styles
     * could hash apart.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParagraphStyle) return false
        if (this.textAlign != other.textAlign) return false
        if (this.textDirection != other.textDirection) return false
        // Line height is compared with zpg.a, as the unspecified check in init is, rather than
        // with ==.
        if (!zpg.a(this.lineHeight, other.lineHeight)) return false
        if (this.textIndent != other.textIndent) return false
        if (this.platformStyle != other.platformStyle) return false
        if (this.lineHeightStyle != other.lineHeightStyle) return false
        if (this.lineBreak != other.lineBreak) return false
        if (this.hyphens != other.hyphens) return false
        if (this.textMotion != other.textMotion) return false

        return true
    }

    override fun hashCode(): Int {
        // Multiply-by-31 chaining; null object fields contribute 0. Example: two fields a and b
        // give 31 * a + b.
        var result = textAlign.hashCode()
        result = 31 * result + textDirection.hashCode()
        result = 31 * result + lineHeight.hashCode()
        result = 31 * result + (textIndent?.hashCode() ?: 0)
        result = 31 * result + (platformStyle?.hashCode() ?: 0)
        result = 31 * result + (lineHeightStyle?.hashCode() ?: 0)
        result = 31 * result + lineBreak.hashCode()
        result = 31 * result + hyphens.hashCode()
        result = 31 * result + (textMotion?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Int and Long fields go through their own formatters; object fields print with their
        // toString.
        return "ParagraphStyle(" +
                "textAlign=${qfg.a(textAlign)}, " +
                "textDirection=${jhg.a(textDirection)}, " +
                "lineHeight=${zpg.d(lineHeight)}, " +
                "textIndent=$textIndent, " +
                "platformStyle=$platformStyle, " +
                "lineHeightStyle=$lineHeightStyle, " +
                "lineBreak=${k7a.a(lineBreak)}, " +
                "hyphens=${ou8.a(hyphens)}, " +
                "textMotion=$textMotion" +
                ")"
    }

    /** Style with only a text indent; every other attribute is unset. */
    constructor(textIndent: nng?) : this(0, 0, zpg.c, textIndent, null, null, 0, 0, null)
}
