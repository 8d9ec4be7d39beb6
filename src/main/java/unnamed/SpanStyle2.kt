/*
 * Holds one span's text style: a foreground PaintSource plus font, spacing, locale, background,
 * decoration, shadow, platform and draw settings. Two secondary constructors take a packed Long
 * color instead. The shorter one fills platformStyle and drawStyle with null and delegates to the
 * longer one, which turns the color into a PaintSource. Equality splits the fields into two
 * groups, hasSameTextStyle and hasSameDecoration, and equals needs both to match. merge unpacks
 * another style's foreground and hands all of its fields to SpanStyleMerge, with this style as the
 * base.
 */
package unnamed

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.AnnotatedString

class SpanStyle2(
    val foreground: PaintSource,
    val fontSize: Long,
    val fontWeight: BrandModel?,
    val fontStyle: FontStyle?,
    val fontSynthesis: ColorModel?,
    val fontFamily: FontFamily?,
    val fontFeatureSettings: String?,
    val letterSpacing: Long,
    val baselineShift: BaselineShift?,
    val textGeometricTransform: TextGeometricTransform?,
    val localeList: ProductTag?,
    val background: Long,
    val textDecoration: ListingModel?,
    val shadow: Shadow?,
    val platformStyle: PlatformStyle?,
    val drawStyle: DrawStyle?
) : AnnotatedString.Style {
    /**
     * Takes a packed color, leaves platformStyle and drawStyle null, and delegates to the
     * 16-parameter Long constructor below.
     */
    constructor(
        color: Long = ColorValue2.UNSPECIFIED,
        fontSize: Long = ColorUtils.UNSPECIFIED,
        fontWeight: BrandModel? = null,
        fontStyle: FontStyle? = null,
        fontSynthesis: ColorModel? = null,
        fontFamily: FontFamily? = null,
        fontFeatureSettings: String? = null,
        letterSpacing: Long = ColorUtils.UNSPECIFIED,
        baselineShift: BaselineShift? = null,
        textGeometricTransform: TextGeometricTransform? = null,
        localeList: ProductTag? = null,
        background: Long = ColorValue2.UNSPECIFIED,
        textDecoration: ListingModel? = null,
        shadow: Shadow? = null
    ) : this(
        color,
        fontSize,
        fontWeight,
        fontStyle,
        fontSynthesis,
        fontFamily,
        fontFeatureSettings,
        letterSpacing,
        baselineShift,
        textGeometricTransform,
        localeList,
        background,
        textDecoration,
        shadow,
        null,
        null
    )

    /**
     * Converts the Long color to the foreground: exactly 16L yields EmptyPaintSource.EMPTY, and
     * any other value is wrapped in SolidColorPaintSource.
     */
    constructor(
        color: Long,
        fontSize: Long,
        fontWeight: BrandModel?,
        fontStyle: FontStyle?,
        fontSynthesis: ColorModel?,
        fontFamily: FontFamily?,
        fontFeatureSettings: String?,
        letterSpacing: Long,
        baselineShift: BaselineShift?,
        textGeometricTransform: TextGeometricTransform?,
        localeList: ProductTag?,
        background: Long,
        textDecoration: ListingModel?,
        shadow: Shadow?,
        platformStyle: PlatformStyle?,
        drawStyle: DrawStyle?
    ) : this(
        if (color != 16L) SolidColorPaintSource(color) else EmptyPaintSource.EMPTY,
        fontSize,
        fontWeight,
        fontStyle,
        fontSynthesis,
        fontFamily,
        fontFeatureSettings,
        letterSpacing,
        baselineShift,
        textGeometricTransform,
        localeList,
        background,
        textDecoration,
        shadow,
        platformStyle,
        drawStyle
    )

    /**
     * Compares every field except foreground, textDecoration, shadow and drawStyle, which
     * hasSameDecoration covers. fontSize and letterSpacing go through ColorUtils.areEqual and
     * background through ColorValue2.areEqual instead of ==. The rest use ==, so a null field
     * matches only null.
     */
    fun hasSameTextStyle(other: SpanStyle2): Boolean {
        if (this === other) return true
        if (!ColorUtils.areEqual(fontSize, other.fontSize)) return false
        if (fontWeight != other.fontWeight) return false
        if (fontStyle != other.fontStyle) return false
        if (fontSynthesis != other.fontSynthesis) return false
        if (fontFamily != other.fontFamily) return false
        if (fontFeatureSettings != other.fontFeatureSettings) return false
        if (!ColorUtils.areEqual(letterSpacing, other.letterSpacing)) return false
        if (baselineShift != other.baselineShift) return false
        if (textGeometricTransform != other.textGeometricTransform) return false
        if (localeList != other.localeList) return false
        if (!ColorValue2.areEqual(background, other.background)) return false
        if (platformStyle != other.platformStyle) return false
        return true
    }

    /**
     * Covers the four fields hasSameTextStyle skips, each compared with ==.
     */
    fun hasSameDecoration(other: SpanStyle2): Boolean {
        if (foreground != other.foreground) return false
        if (textDecoration != other.textDecoration) return false
        if (shadow != other.shadow) return false
        if (drawStyle != other.drawStyle) return false
        return true
    }

    /**
     * A null other returns this unchanged. Otherwise other's foreground is split into packed
     * color, brush and alpha. Those values, plus every other field of other, go to
     * SpanStyleMerge.merge with this as the base style, and that call decides which value wins for
     * each field.
     */
    fun merge(other: SpanStyle2?): SpanStyle2 {
        if (other == null) return this
        val otherForeground = other.foreground
        return SpanStyleMerge.merge(
            this,
            otherForeground.getPackedValue(),
            otherForeground.getBrush(),
            otherForeground.getAlpha(),
            other.fontSize,
            other.fontWeight,
            other.fontStyle,
            other.fontSynthesis,
            other.fontFamily,
            other.fontFeatureSettings,
            other.letterSpacing,
            other.baselineShift,
            other.textGeometricTransform,
            other.localeList,
            other.background,
            other.textDecoration,
            other.shadow,
            other.platformStyle,
            other.drawStyle
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpanStyle2) return false
        // Two styles are equal only when both field groups match.
        return hasSameTextStyle(other) && hasSameDecoration(other)
    }

    /**
     * Folds each field into result with a factor of 31, with null contributing 0. Some fields
     * contribute a part instead of the whole object: fontWeight's weight, fontStyle's style,
     * fontSynthesis's value, baselineShift's multiplier, localeList's locales and textDecoration's
     * mask.
     */
    override fun hashCode(): Int {
        var result = foreground.getPackedValue().hashCode()
        result = result * 31 + (foreground.getBrush()?.hashCode() ?: 0)
        result = result * 31 + foreground.getAlpha().hashCode()
        result = result * 31 + fontSize.hashCode()
        result = result * 31 + (fontWeight?.weight ?: 0)
        result = result * 31 + (fontStyle?.style?.hashCode() ?: 0)
        result = result * 31 + (fontSynthesis?.value?.hashCode() ?: 0)
        result = result * 31 + (fontFamily?.hashCode() ?: 0)
        result = result * 31 + (fontFeatureSettings?.hashCode() ?: 0)
        result = result * 31 + letterSpacing.hashCode()
        result = result * 31 + (baselineShift?.multiplier?.hashCode() ?: 0)
        result = result * 31 + (textGeometricTransform?.hashCode() ?: 0)
        result = result * 31 + (localeList?.locales?.hashCode() ?: 0)
        result = result * 31 + background.hashCode()
        result = result * 31 + (textDecoration?.mask ?: 0)
        result = result * 31 + (shadow?.hashCode() ?: 0)
        result = result * 31 + (platformStyle?.hashCode() ?: 0)
        return result * 31 + (drawStyle?.hashCode() ?: 0)
    }

    /**
     * Labels the output SpanStyle. It prints color and background through ColorValue2.format, and
     * fontSize and letterSpacing through ColorUtils.format, rather than as raw Longs.
     */
    override fun toString(): String {
        val color = ColorValue2.format(foreground.getPackedValue())
        val brush = foreground.getBrush()
        val alpha = foreground.getAlpha()
        val fontSize = ColorUtils.format(fontSize)
        val fontWeight = this.fontWeight
        val fontStyle = this.fontStyle
        val fontSynthesis = this.fontSynthesis
        val fontFamily = this.fontFamily
        val fontFeatureSettings = this.fontFeatureSettings
        val letterSpacing = ColorUtils.format(letterSpacing)
        val baselineShift = this.baselineShift
        val textGeometricTransform = this.textGeometricTransform
        val localeList = this.localeList
        val background = ColorValue2.format(background)
        val textDecoration = this.textDecoration
        val shadow = this.shadow
        val platformStyle = this.platformStyle
        val drawStyle = this.drawStyle

        return "SpanStyle(color=$color, brush=$brush, alpha=$alpha, fontSize=$fontSize, fontWeight=$fontWeight, fontStyle=$fontStyle, fontSynthesis=$fontSynthesis, fontFamily=$fontFamily, fontFeatureSettings=$fontFeatureSettings, letterSpacing=$letterSpacing, baselineShift=$baselineShift, textGeometricTransform=$textGeometricTransform, localeList=$localeList, background=$background, textDecoration=$textDecoration, shadow=$shadow, platformStyle=$platformStyle, drawStyle=$drawStyle)"
    }
}
