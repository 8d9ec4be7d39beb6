package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString

/**
 * This text with its first occurrence of [part] highlighted: [highlight] and then [emphasis] are
 * laid over that range. Text without [part] comes back plain.
 */
fun String.annotate(part: String, highlight: SpanStyle, emphasis: SpanStyle): AnnotatedString = buildAnnotatedString {
    append(this@annotate)
    val start = if (part.isEmpty()) -1 else this@annotate.indexOf(part)
    if (start >= 0) {
        addStyle(highlight, start, start + part.length)
        addStyle(emphasis, start, start + part.length)
    }
}
