package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight

/**
 * This text with the first occurrence of each of [parts] in bold; a part the text does not hold
 * adds no style.
 */
fun String.annotateStringsWithBoldStyle(vararg parts: String): AnnotatedString = buildAnnotatedString {
    append(this@annotateStringsWithBoldStyle)
    for (part in parts) {
        val start = if (part.isEmpty()) -1 else this@annotateStringsWithBoldStyle.indexOf(part)
        if (start >= 0) addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, start + part.length)
    }
}
