package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows a price field's digits grouped by thousands (2000 shows as 2,000) while the field's value
 * keeps the plain digits. Text holding anything but digits is shown as typed.
 */
class PriceVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text
        if (digits.isEmpty() || !digits.all { it.isDigit() }) return TransformedText(text, OffsetMapping.Identity)
        val shown = StringBuilder()
        digits.forEachIndexed { index, digit ->
            if (index > 0 && (digits.length - index) % 3 == 0) shown.append(',')
            shown.append(digit)
        }
        // A comma stands before every third digit from the end, so the number of commas before an
        // offset is the number of group starts passed.
        fun commasBefore(offset: Int): Int = (1 until offset).count { (digits.length - it) % 3 == 0 }
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int = offset + commasBefore(offset.coerceAtMost(digits.length))

            override fun transformedToOriginal(offset: Int): Int {
                var original = 0
                while (original < digits.length && originalToTransformed(original + 1) <= offset) original++
                return original
            }
        }
        return TransformedText(AnnotatedString(shown.toString()), mapping)
    }
}
