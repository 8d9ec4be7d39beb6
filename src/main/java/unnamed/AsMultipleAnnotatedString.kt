package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString

/**
 * This text in [base], with every occurrence of [part] in [highlight] instead. An empty [part]
 * highlights nothing.
 */
fun String.asMultipleAnnotatedString(part: String, highlight: SpanStyle, base: SpanStyle): AnnotatedString =
    buildAnnotatedString {
        val text = this@asMultipleAnnotatedString
        append(text)
        addStyle(base, 0, text.length)
        var start = if (part.isEmpty()) -1 else text.indexOf(part)
        while (start >= 0) {
            addStyle(highlight, start, start + part.length)
            start = text.indexOf(part, start + part.length)
        }
    }
