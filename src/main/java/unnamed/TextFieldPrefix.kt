package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle

/**
 * Fixed text drawn in front of a field's input, in its own style. It is only shown: the field's
 * value never holds it, and the cursor cannot move into it.
 */
data class TextFieldPrefix(val text: String, val style: SpanStyle) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val shown = buildAnnotatedString {
            withStyle(style) { append(this@TextFieldPrefix.text) }
            append(text)
        }
        val length = this.text.length
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int = offset + length

            override fun transformedToOriginal(offset: Int): Int = (offset - length).coerceIn(0, text.length)
        }
        return TransformedText(shown, mapping)
    }
}
