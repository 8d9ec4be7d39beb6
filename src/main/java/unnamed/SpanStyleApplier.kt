/*
 * Converts packed text-unit font sizes to pixels and attaches color, size and locale spans to an
 * Android Spannable. The unit is read from the Long with TextUnitOps.typeOf, and only two unit
 * types are handled; the resolve helpers return NaN for any other type. Every span covers start to
 * end with SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not styled.
 */
package unnamed

import android.os.LocaleList
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan

object SpanStyleApplier {

    /**
     * An unspecified size returns hackTextSize before the unit is examined; for example, 1.5em
     * with hackTextSize 40 gives 60.
     */
    @JvmStatic
    fun resolveTextSize(
        fontSize: Long,
        hackTextSize: Float,
        density: DensityScale,
    ): Float {
        if (TextUnitOps.isSame(fontSize, TextUnitOps.UNSPECIFIED)) {
            return hackTextSize
        }
        val unit = TextUnitOps.typeOf(fontSize)
        return when {
            TextUnitTypeOps.isSame(unit, 0x100000000L) -> { // 4294967296L
                density.toPx(fontSize) // .sp
            }

            TextUnitTypeOps.isSame(unit, 0x200000000L) -> { // 8589934592L
                TextUnitOps.valueOf(fontSize) * hackTextSize // .em
            }

            else -> Float.NaN
        }
    }

    /**
     * The em branch gives the same result as resolveTextSize; only the sp branch differs, and it
     * depends on the font scale.
     */
    @JvmStatic
    fun resolveTextScale(
        fontSize: Long,
        hackTextSize: Float,
        density: DensityScale,
    ): Float = when {
        TextUnitTypeOps.isSame(TextUnitOps.typeOf(fontSize), 0x100000000L) -> { // 4294967296L
            when {
                // Above a 1.05 font scale, the size is taken relative to hackTextSize converted to
                // sp: if that conversion gives 16, a size of 20 yields 20 / 16 * hackTextSize,
                // which is 1.25 * hackTextSize.
                density.fontScale > 1.05 -> {
                    // Scale relative to hackTextSize expressed in sp
                    val referenceFontSize = density.toSp(hackTextSize)
                    TextUnitOps.valueOf(fontSize) / TextUnitOps.valueOf(referenceFontSize) * hackTextSize // .sp
                }

                else -> {
                    // At a font scale of 1.05 or below, the size is converted directly with
                    // density.toPx.
                    density.toPx(fontSize)
                }
            }
        }

        TextUnitTypeOps.isSame(TextUnitOps.typeOf(fontSize), 0x200000000L) -> { // 8589934592L
            TextUnitOps.valueOf(fontSize) * hackTextSize // .em
        }

        else -> {
            Float.NaN
        }
    }


    @JvmStatic
    fun setForegroundColorSpan(
        text: Spannable,
        color: Long,
        start: Int,
        end: Int,
    ) {
        // A color equal to 16L adds no span; any other color is converted with ColorOps.toArgb.
        if (color != 16L) {
            text.setSpan(
                ForegroundColorSpan(ColorOps.toArgb(color)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    @JvmStatic
    fun setFontSizeSpan(
        text: Spannable,
        fontSize: Long,
        density: DensityScale,
        start: Int,
        end: Int,
    ) {
        // An sp size becomes a pixel AbsoluteSizeSpan rounded by Rounding.roundToInt, and an em
        // size becomes a RelativeSizeSpan using the em value as its proportion; any other unit
        // type adds no span.
        when {
            TextUnitTypeOps.isSame(TextUnitOps.typeOf(fontSize), 0x100000000L) -> { // 4294967296L
                text.setSpan(
                    AbsoluteSizeSpan(Rounding.roundToInt(density.toPx(fontSize)), /* dip = */ false),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }

            TextUnitTypeOps.isSame(TextUnitOps.typeOf(fontSize), 0x200000000L) -> { // 8589934592L
                text.setSpan(
                    RelativeSizeSpan(TextUnitOps.valueOf(fontSize)),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }
    }

    @JvmStatic
    fun setLocaleSpan(
        text: Spannable,
        localeList: ProductTag?,
        start: Int,
        end: Int,
    ) {
        // A null list adds no span; otherwise each item's locale is copied, in order, into a
        // platform LocaleList.
        if (localeList != null) {
            val platformLocaleList = LocaleList(
                * localeList.items.map { it.locale }.toTypedArray(),
            )
            text.setSpan(
                LocaleSpan(platformLocaleList),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }
}
