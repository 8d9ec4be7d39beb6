/*
 * An immutable set of text style attributes, each stored as a Long, plus paragraph style data.
 * copy builds a new instance in which eight attributes can be replaced and the rest are carried
 * over unchanged. equals and hashCode both skip fontFamily, fontVariation and paragraphStyleData.
 * Instances that differ only in those fields are therefore equal and hash alike, which keeps the
 * two methods consistent with each other.
 */
package unnamed

class TextStyleValues(
    val color: Long,
    val fontSize: Long,
    val fontWeight: Long,
    val fontStyle: Long,
    val fontSynthesis: Long,
    val fontFamily: Long,
    val letterSpacing: Long,
    val baselineShift: Long,
    val textGeometricTransform: Long,
    val localeList: Long,
    val background: Long,
    val textDecoration: Long,
    val shadowValue: Long,
    val drawStyle: Long,
    val lineHeight: Long,
    val textIndent: Long,
    val bidiOverride: Long,
    val lineBreak: Long,
    val hyphens: Long,
    val textAlign: Long,
    val textDirection: Long,
    val leadingTrim: Long,
    val wordSpacing: Long,
    val fontVariation: Long,
    val paragraphStyleData: ParagraphStyleData,
) {
    // 16L marks an unspecified value; such an argument keeps the current value.
    fun copy(
        color: Long,
        localeList: Long = 16L,
        textDecoration: Long = 16L,
        drawStyle: Long = 16L,
        textIndent: Long = 16L,
        lineBreak: Long = 16L,
        textAlign: Long = 16L,
        textDirection: Long = 16L,
    ): TextStyleValues {
        // color has no default, so every caller must pass it, though 16L still keeps the current
        // color. Because 16L always means "keep", no field can be set to 16L through copy.
        // Example: copy(color = 16L, textAlign = 3L) returns an instance identical to this one
        // except that textAlign is 3L. Any other value, including 0L, replaces the field.
        val copy =
            TextStyleValues(
                color = if (color != 16L) color else this.color,
                fontSize = fontSize,
                fontWeight = fontWeight,
                fontStyle = fontStyle,
                fontSynthesis = fontSynthesis,
                fontFamily = fontFamily,
                letterSpacing = letterSpacing,
                baselineShift = baselineShift,
                textGeometricTransform = textGeometricTransform,
                localeList = if (localeList != 16L) localeList else this.localeList,
                background = background,
                textDecoration = if (textDecoration != 16L) textDecoration else this.textDecoration,
                shadowValue = shadowValue,
                drawStyle = if (drawStyle != 16L) drawStyle else this.drawStyle,
                lineHeight = lineHeight,
                textIndent = if (textIndent != 16L) textIndent else this.textIndent,
                bidiOverride = bidiOverride,
                lineBreak = if (lineBreak != 16L) lineBreak else this.lineBreak,
                hyphens = hyphens,
                textAlign = if (textAlign != 16L) textAlign else this.textAlign,
                textDirection = if (textDirection != 16L) textDirection else this.textDirection,
                leadingTrim = leadingTrim,
                wordSpacing = wordSpacing,
                fontVariation = fontVariation,
                paragraphStyleData = paragraphStyleData,
            )
        return copy
    }

    /**
     * Checks the same 22 Long fields that hashCode mixes in. A single differing value makes the
     * result false.
     */
    override fun equals(other: Any?): Boolean {
        val copy =
            if (other is TextStyleValues &&
                color == other.color &&
                fontSize == other.fontSize &&
                fontWeight == other.fontWeight &&
                fontStyle == other.fontStyle &&
                fontSynthesis == other.fontSynthesis &&
                letterSpacing == other.letterSpacing &&
                baselineShift == other.baselineShift &&
                textGeometricTransform == other.textGeometricTransform &&
                localeList == other.localeList &&
                background == other.background &&
                textDecoration == other.textDecoration &&
                shadowValue == other.shadowValue &&
                drawStyle == other.drawStyle &&
                lineHeight == other.lineHeight &&
                textIndent == other.textIndent &&
                bidiOverride == other.bidiOverride &&
                lineBreak == other.lineBreak &&
                hyphens == other.hyphens &&
                textAlign == other.textAlign &&
                textDirection == other.textDirection &&
                leadingTrim == other.leadingTrim &&
                wordSpacing == other.wordSpacing
            ) {
                true
            } else {
                false
            }
        return copy
    }

    override fun hashCode(): Int {
        // Starts from color's hash times 31, then folds in each following field in a fixed order
        // through HashCombiner3, passing 31 each time. Reordering these steps changes the
        // resulting hash values.
        var result = color.hashCode() * 31
        result = HashCombiner3.combine(result, 31, fontSize)
        result = HashCombiner3.combine(result, 31, fontWeight)
        result = HashCombiner3.combine(result, 31, fontStyle)
        result = HashCombiner3.combine(result, 31, fontSynthesis)
        result = HashCombiner3.combine(result, 31, letterSpacing)
        result = HashCombiner3.combine(result, 31, baselineShift)
        result = HashCombiner3.combine(result, 31, textGeometricTransform)
        result = HashCombiner3.combine(result, 31, localeList)
        result = HashCombiner3.combine(result, 31, background)
        result = HashCombiner3.combine(result, 31, textDecoration)
        result = HashCombiner3.combine(result, 31, shadowValue)
        result = HashCombiner3.combine(result, 31, drawStyle)
        result = HashCombiner3.combine(result, 31, lineHeight)
        result = HashCombiner3.combine(result, 31, textIndent)
        result = HashCombiner3.combine(result, 31, bidiOverride)
        result = HashCombiner3.combine(result, 31, lineBreak)
        result = HashCombiner3.combine(result, 31, hyphens)
        result = HashCombiner3.combine(result, 31, textAlign)
        result = HashCombiner3.combine(result, 31, textDirection)
        result = HashCombiner3.combine(result, 31, leadingTrim)
        // wordSpacing is added last without going through HashCombiner3, so its plain hash is
        // simply summed into the result.
        return wordSpacing.hashCode() + result
    }
}
