/*
 * Function object whose kind picks one of three jobs. Kind 0 only checks that its argument is a
 * DrawScope2. Kind 1 draws a line across the drawing area. Any other kind rebuilds a SpanStyle2
 * from a saved list: most entries pass through the backward function of a ConverterRegistry
 * converter, and false or null means the value is absent.
 */
package unnamed

import androidx.compose.ui.graphics.Color

class ListToRecordMapper(
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException for any other type, and otherwise Unit is
                // returned.
                p1 as DrawScope2
                return Unit
            }

            1 -> {
                val draw = p1 as RefreshCallback
                // onRefresh runs before the line is drawn.
                draw.onRefresh()
                val lineColor = f48.f.b
                val strokeWidth = draw.toPx(1.0f)
                // The packed size holds the width in its high 32 bits and the height in its low 32
                // bits, so this reads the height.
                val height = Float.fromBits((draw.size() and 4294967295L).toInt())
                // The offsets pack x into the high bits and y into the low bits, so the line runs
                // from (0, height) to (width, 0), with a stroke of 1 converted by toPx.
                DrawScope2.drawLine(
                    draw,
                    lineColor,
                    0.0f.toRawBits().toLong() shl 32 or
                            (height.toRawBits().toLong() and 4294967295L),
                    Float.fromBits((draw.size() shr 32).toInt()).toRawBits()
                        .toLong() shl 32 or (0.0f.toRawBits()
                        .toLong() and 4294967295L),
                    strokeWidth,
                    0,
                    496
                )
                return Unit
            }
        }

        // Restores the style from its saved list; entry 5 is not read
        val list = p1 as List<*>
        // False becomes Color.UNSPECIFIED and an Int goes through IntegerUnboxer. A null entry
        // makes the !! throw, so this entry is required.
        val color = list[0].let {
            var color2 =
                if (it != null) if (it == false) Color(
                    Color.UNSPECIFIED
                ) else Color(
                    IntegerUnboxer.toColorValue(it as Int)
                ) else null
            return@let color2!!.value
        }

        // A null font size throws at the !!, and a converter result of null throws as well.
        val fontSize = list[1].let {
            var color3 =
                if (it != null) (ConverterRegistry.unitConverter.backward.invoke(it) as ColorUtils?)!!.value
                else null
            return@let color3!!
        }

        // False and null both mean the weight is absent. The same rule applies to every optional
        // entry below.
        val fontWeight = list[2].let {
            var color4 =
                if (it == false || it == null) null
                else ConverterRegistry.fontWeightConverter.backward.invoke(it) as BrandModel?
            return@let color4
        }

        val fontStyle = list[3].let {
            if (it == false || it == null) {
                null
            } else ConverterRegistry.fontStyleConverter.backward.invoke(it) as vk7?
        }

        val fontSynthesis = list[4].let {
            var color5 =
                if (it == false || it == null) null
                else ConverterRegistry.fontSynthesisConverter.backward.invoke(it) as ColorModel?
            return@let color5
        }

        // Stored as a plain string, so it needs no converter and may be null.
        val fontFeatureSettings = list[6] as String?

        val letterSpacing = list[7].let {
            // Like the font size, a null spacing throws.
            var spacing =
                if (it != null) (ConverterRegistry.unitConverter.backward.invoke(it) as ColorUtils?)!!.value
                else null
            return@let spacing!!
        }

        val baselineShift = list[8].let {
            var color10 =
                if (it == false || it == null) null
                else ConverterRegistry.baselineShiftConverter.backward.invoke(it) as fi1?
            return@let color10
        }

        val textGeometricTransform = list[9].let {
            if (it == false || it == null) {
                null
            } else ConverterRegistry.transformConverter.backward.invoke(it) as kng?
        }

        val localeList = list[10].let {
            var color6 =
                if (it == false || it == null) null
                else ConverterRegistry.localeListConverter.backward.invoke(it) as ProductTag?
            return@let color6
        }
        // Decoded the same way as the foreground color, so null here also throws.
        val background = list[11].let {
            var color7 =
                if (it != null) if (it == false) Color(
                    Color.UNSPECIFIED
                ) else Color(
                    IntegerUnboxer.toColorValue(it as Int)
                ) else null
            return@let color7!!.value
        }
        val shadow = list[12].let {
            if (it == false || it == null) {
                null
            } else ConverterRegistry.shadowConverter.backward.invoke(it) as ListingModel?
        }
        val platformStyle = list[13].let {
            if (it == false || it == null) null
            else ConverterRegistry.platformStyleConverter.backward.invoke(it) as StatusModel?
        }
        // The list needs at least 14 entries, or one of the get calls throws
        // IndexOutOfBoundsException.
        return SpanStyle2(
            foreground = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontStyle = fontStyle,
            fontSynthesis = fontSynthesis,
            fontFeatureSettings = fontFeatureSettings,
            letterSpacing = letterSpacing,
            baselineShift = baselineShift,
            textGeometricTransform = textGeometricTransform,
            localeList = localeList,
            background = background,
            shadow = shadow,
            platformStyle = platformStyle
        )
    }
}
