@file:JvmName("TextDecorationLogger")

package unnamed

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import timber.log.Timber

val UnderlineTextTag: timber.log.Timber.Forest = Timber.apply { tag("UnderlineText") }

@Composable
fun underlineText(
    t: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    maxLines: Int = Int.MAX_VALUE,
) {
    val spanList = t.spanStyles
    val localUnderLines = t.getStringAnnotations("annotation_underline", 0, t.text.length)
    // Style of each underlined range: its own span, then its link style, then the first sized span, then the text style
    val colors = localUnderLines.map{span->
        spanList.find { inlineSpan ->
            inlineSpan.start == span.start
                    && inlineSpan.end == span.end
        }?.item ?: t.getLinkAnnotations(span.start,span.end).firstOrNull()?.item?.styles?.style
        ?: spanList.find{ inlineSpan->
            inlineSpan.item.fontSize != TextUnit.Unspecified
        }?.item ?: style.toSpanStyle()
    }
    val decorationFontWeight = colors.firstOrNull()?.fontWeight ?: style.fontWeight ?: FontWeight.Normal

    // An unspecified first-style size is skipped in favour of the text style size.
    val decorationFontSize = colors.firstOrNull()?.fontSize?.takeIf {
        it != TextUnit.Unspecified
    }  ?:style.fontSize
    // Underline thickness
    val lineHeightScale = when(decorationFontWeight) {
        FontWeight.Normal -> 1.0f
        FontWeight.Medium   -> 1.5f
        FontWeight.Bold  -> 1.8f
        else -> 0.8f
    }
    val density = LocalDensity.current
    // Thickness scales with size over 18, e.g. size 18 at weight Medium gives 18 / 18 × 1.5 = 1.5.
    val lineHeightDp = with(density) { (decorationFontSize.value / 18.0f * lineHeightScale).dp.toPx() }

    // Underline offset
    val paddingCoefficient = when(decorationFontWeight) {
        FontWeight.Normal -> 1.5f
        FontWeight.Medium -> 1.2f
        FontWeight.Bold -> 1.1f
        else -> 1.0f
    }
    // Offset multiplies the weight coefficient by a size band, e.g. weight Normal at 15 gives 1.5 ×
    // 1.3 = 1.95.
    val paddingScale =
    paddingCoefficient* when(decorationFontSize.value.toInt()){
        in Int.MIN_VALUE..10 -> 1.2f
        in 11..13 -> 1.0f
        in 14..16 -> 1.3f
        in 17..19 -> 1.6f
        in 20..22 -> 1.9f
        in 23..30 -> 2.0f
        else -> 2.5f
    }
    val paddingDp = with(density) { paddingScale.dp.toPx() }
    val decorationFontFamily =
        colors.firstOrNull()?.fontFamily ?: style.fontFamily
    val resolver = LocalFontFamilyResolver.current
    // Keyed on resolver, font family and weight, so the typeface is resolved again when any of them changes.
    val typeface = remember(resolver, decorationFontFamily, decorationFontWeight) {
        resolver.resolve(
            decorationFontFamily,
            decorationFontWeight,
            FontStyle.Normal,
            FontSynthesis.All
        ).value as Typeface
    }
    // Text size in pixels for the sp font size
    val underlineYOffset = with(density) { decorationFontSize.value.sp.toPx() }
    val underlinePaint = TextPaint().apply {
        this.style = Paint.Style.STROKE
        // Stroke width steps up with the truncated size, e.g. 14.7 truncates to 14, giving 2.5.
        strokeWidth = with(density) { (
            when(decorationFontSize.value.toInt()){
                in Int.MIN_VALUE..12 -> 2.0f
                in 13..16 -> 2.5f
                in 17..20 -> 2.75f
                in 21..30 -> 3.0f
                else -> 3.5f
            }
        ).dp.toPx() }
        strokeCap = Paint.Cap.BUTT
        strokeJoin = Paint.Join.ROUND
        textSize = underlineYOffset
        this.typeface = typeface
    }
    // Created once and shared by the drawer and the layout callback, so both work on the same
    // state.
    // Nothing is drawn until the first layout.
    val structure = remember {
        mutableStateOf<(DrawScope) -> Unit>({})
    }
    val underlineDrawer: DrawScope.() -> Unit = remember {
        { structure.value(this) }
    }
    val onTextLayout = modifier.drawBehind(underlineDrawer)
    // The first range's colour, else the text style's, else the content colour the text is drawn in.
    val contentColor = LocalContentColor.current
    val underlineColor = (colors.firstOrNull()?.color ?: style.color).takeOrElse { style.color }.takeOrElse { contentColor }.toArgb()
    val layoutCallback: (TextLayoutResult) -> Unit = remember(t, paddingDp, lineHeightDp, underlineColor, style, underlinePaint) {
        { layout -> structure.value = UnderlineDrawer(t, layout, paddingDp, lineHeightDp, underlineColor, underlinePaint) }
    }
    Text(t, onTextLayout, overflow = TextOverflow.Ellipsis, maxLines = maxLines, onTextLayout = layoutCallback, style = style)
}

@Composable
fun underlineString(
    s: String,
    modifier: Modifier = Modifier,
    style: TextStyle
) {
    val spnStyle = style.toSpanStyle()
    underlineText(
        t = annotatedStringWithHighlight(s, s, spnStyle, spnStyle, true),
        modifier = modifier,
        style = style
    )
}
