@file:JvmName("TextDecorationLogger")

package unnamed

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

val UnderlineTextTag: timber.log.Timber.Forest = ErrorLogger.apply { tag("UnderlineText") }

@Composable
fun underlineText(
    t: t10,
    modifier: b9b = b9b.a,
    style: opg = eog.a_5.current,
    maxLines: Int = Int.MAX_VALUE,
) {
    val spanList = t.c
    val localUnderLines = t.b(t.b.length, "annotation_underline")
    // Style of each underlined range: its own span, then its link style, then the first sized span, then the text style
    val colors = localUnderLines.map{span->
        spanList?.find { inlineSpan ->
            inlineSpan.b == span.b
                    && inlineSpan.c == span.c
        }?.a ?: t.a(span.b,span.c).firstOrNull()?.a?.b()?.a
        ?: spanList?.find{ inlineSpan->
            inlineSpan.a.b != zpg.c
        }?.a ?: style.a_5
    }
    val decorationFontWeight = colors.firstOrNull()?.c ?: style.a_5.c ?: al7.f

    // A first-style size equal to zpg.c is skipped in favour of the text style size.
    val decorationFontSize = colors.firstOrNull()?.b?.takeIf {
        it != zpg.c
    }  ?:style.a_5.b
    // Underline thickness
    val lineHeightScale = when(decorationFontWeight) {
        al7.f -> 1.0f
        al7.g   -> 1.5f
        al7.i  -> 1.8f
        else -> 0.8f
    }
    // Thickness scales with size over 18, e.g. size 18 at weight al7.g gives 18 / 18 × 1.5 = 1.5.
    val lineHeightDp = egi.g(zpg.c(decorationFontSize) / 18.0f * lineHeightScale)

    // Underline offset
    val paddingCoefficient = when(decorationFontWeight) {
        al7.f -> 1.5f
        al7.g -> 1.2f
        al7.i -> 1.1f
        else -> 1.0f
    }
    // Offset multiplies the weight coefficient by a size band, e.g. weight al7.f at 15 gives 1.5 ×
    // 1.3 = 1.95.
    val paddingScale =
    paddingCoefficient* when(zpg.c(decorationFontSize).toInt()){
        in Int.MIN_VALUE..10 -> 1.2f
        in 11..13 -> 1.0f
        in 14..16 -> 1.3f
        in 17..19 -> 1.6f
        in 20..22 -> 1.9f
        in 23..30 -> 2.0f
        else -> 2.5f
    }
    val paddingDp = egi.g(paddingScale)
    val decorationFontFamily =
        colors.firstOrNull()?.f ?: style.a_5.f
    val resolver = xx3.k_2.current
    // Keyed only on resolver, so the typeface is resolved once per resolver.
    val typeface = remember(resolver) {
        resolver.a(
            decorationFontFamily,
            decorationFontWeight,
            0,
            65535
        ).value as Typeface
    }
    // Text size in pixels for the sp font size
    val underlineYOffset = xx3.h_2.current.H1(egi.e(4294967296L, zpg.c(decorationFontSize)))
    val underlinePaint = TextPaint().apply {
        this.style = Paint.Style.STROKE
        // Stroke width steps up with the truncated size, e.g. 14.7 truncates to 14, giving 2.5.
        strokeWidth = egi.g(
            when(zpg.c(decorationFontSize).toInt()){
                in Int.MIN_VALUE..12 -> 2.0f
                in 13..16 -> 2.5f
                in 17..20 -> 2.75f
                in 21..30 -> 3.0f
                else -> 3.5f
            }
        )
        strokeCap = Paint.Cap.BUTT
        strokeJoin = Paint.Join.ROUND
        textSize = underlineYOffset
        this.typeface = typeface
    }
    // Created once and shared by the drawer and the layout callback, so both work on the same
    // state.
    val structure = remember {
        x1e.g(UnderlineStateInitializer(3))
    }
    val underlineDrawer = remember {
        UnderlineDrawer(structure, 1)
    }
    val onTextLayout = l16.c(modifier, underlineDrawer)
    val layoutCallback = remember(t, paddingDp, lineHeightDp, colors.firstOrNull(), style, underlinePaint) {
        UnderlineLayoutCallback(t, paddingDp, lineHeightDp, colors.firstOrNull(), style, underlinePaint, structure)
    }
    eog.d(t, onTextLayout, 0L, 0L, 0L, null, 0L, 2, false, maxLines, 0, null, layoutCallback, style)
}

@Composable
fun underlineString(
    s: String,
    modifier: b9b = b9b.a,
    style: opg
) {
    val spnStyle = style.a_5
    underlineText(
        t = underlinedAnnotatedString(s, s, spnStyle, spnStyle, true),
        modifier = modifier,
        style = style
    )
}
