package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Draws [prefix] (a currency sign, a handle's "@") before the typed text without making it part of
 * the value; [prefixStyle] styles the prefix, null keeps the field's style.
 */
class PrefixTransformation(
    private val prefix: String,
    private val prefixStyle: SpanStyle?,
) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val shown = AnnotatedString.Builder().apply {
            if (prefixStyle != null) pushStyle(prefixStyle)
            append(prefix)
            if (prefixStyle != null) pop()
            append(text)
        }.toAnnotatedString()
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int = offset + prefix.length
            override fun transformedToOriginal(offset: Int): Int =
                (offset - prefix.length).coerceIn(0, text.length)
        }
        return TransformedText(shown, mapping)
    }
}
