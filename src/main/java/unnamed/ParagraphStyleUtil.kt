/*
 * Merges optional paragraph attributes into an existing ParagraphStyleData. Zero ints, null
 * objects and line heights without type bits all mean keep the current value. If nothing would
 * change, the same instance is returned and nothing is allocated.
 */
package unnamed

internal object ParagraphStyleUtil {
    /**
     * Create a new ParagraphStyle by merging the provided attributes into [currentStyle].
     *
     * [textAlign], [textDirection], [platformStyle], [lineHeightStyle], [lineBreak], [hyphens],
     * and [textMotion] only override [currentStyle] if they aren't `null` or `Unspecified`.
     *
     * [lineHeight] only override [currentStyle] if it isn't `TextUnitUnspecified`.
     */
    @JvmStatic
    fun mergeStyle(
        currentStyle: ParagraphStyleData,
        textAlign: Int,
        textDirection: Int,
        lineHeight: Long,
        textIndent: nng?,
        platformStyle: tlc?,
        lineHeightStyle: ParagraphConfig?,
        lineBreak: Int,
        hyphens: Int,
        textMotion: bpg?
    ): ParagraphStyleData {
        // True only when some argument is set and also differs from the current value; for
        // example, textAlign 3 against a current 3 is no override, while 3 against 5 is.
        val hasOverrides =
            (textAlign != 0 && textAlign != currentStyle.textAlign) ||
                ((lineHeight and 0xff00000000L) != 0L && !zpg.a(lineHeight, currentStyle.lineHeight)) ||
                (textIndent != null && textIndent != currentStyle.textIndent) ||
                (textDirection != 0 && textDirection != currentStyle.textDirection) ||
                (platformStyle != null && platformStyle != currentStyle.platformStyle) ||
                (lineHeightStyle != null && lineHeightStyle != currentStyle.lineHeightStyle) ||
                (lineBreak != 0 && lineBreak != currentStyle.lineBreak) ||
                (hyphens != 0 && hyphens != currentStyle.hyphens) ||
                (textMotion != null && textMotion != currentStyle.textMotion)

        if (!hasOverrides) {
            return currentStyle
        }

        // Each field falls back on its own, so a call that sets only lineBreak 2 copies every
        // other value from currentStyle.
        val effectiveLineHeight = selectDefaultSize(lineHeight, currentStyle.lineHeight)
        val effectiveTextIndent = textIndent ?: currentStyle.textIndent
        val effectiveTextAlign = selectDefaultInt(textAlign, currentStyle.textAlign)
        val effectiveTextDirection = selectDefaultInt(textDirection, currentStyle.textDirection)
        val effectivePlatformStyle = platformStyle?.takeUnless {
            currentStyle.platformStyle != null && it == null
        } ?: currentStyle.platformStyle
        val effectiveLineHeightStyle = lineHeightStyle ?: currentStyle.lineHeightStyle
        val effectiveLineBreak = selectDefaultInt(lineBreak, currentStyle.lineBreak)
        val effectiveHyphens = selectDefaultInt(hyphens, currentStyle.hyphens)
        val effectiveTextMotion = textMotion ?: currentStyle.textMotion

        return ParagraphStyleData(
            effectiveTextAlign,
            effectiveTextDirection,
            effectiveLineHeight,
            effectiveTextIndent,
            effectivePlatformStyle,
            effectiveLineHeightStyle,
            effectiveLineBreak,
            effectiveHyphens,
            effectiveTextMotion
        )
    }

    @JvmField
    val defaultInt: Int = 0
    @JvmField
    val defaultLong: Long = zpg.c

    /**
     * Returns fallback only for the zero sentinel; any other value is returned as primary.
     */
    private fun selectDefaultInt(primary: Int, fallback: Int): Int =
        if (primary != defaultInt) primary else fallback

    // A size without type bits is unspecified and falls back
    private fun selectDefaultSize(primary: Long, fallback: Long): Long =
        if ((primary and 0xff00000000L) == 0L) fallback else primary
}
