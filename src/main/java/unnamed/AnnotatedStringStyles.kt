package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

/** [text] in one [style] throughout. */
fun styledText(text: String, style: SpanStyle): AnnotatedString =
    buildAnnotatedString { withStyle(style) { append(text) } }

/** [prefix] in [prefixStyle] followed, after one space, by [suffix] in [suffixStyle]. */
fun annotatedStringWithStyles(
    prefix: String,
    suffix: String,
    prefixStyle: SpanStyle,
    suffixStyle: SpanStyle,
): AnnotatedString = buildAnnotatedString {
    withStyle(prefixStyle) { append(prefix) }
    append(" ")
    withStyle(suffixStyle) { append(suffix) }
}
