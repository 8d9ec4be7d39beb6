package unnamed

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.AnnotatedString

/**
 * Extracts the text within the selection range.
 */
internal fun TextFieldValue.sliceRange(): AnnotatedString =
    annotatedText.subSequence(startIndex = selection.rangeMin(), endIndex = selection.rangeMax())

/**
 * Takes up to count chars after the selection end, capped at text length. With length 10, end 8
 * and count 5, this gives 8..10.
 */
internal fun TextFieldValue.takeChars(count: Int): AnnotatedString {
    val start = selection.rangeMax()
    val sum = start + count
    // Falls back to the text length when the sum overflows.
    val end = if (((count xor sum) and (start xor sum)) < 0) annotatedText.text.length else sum
    return annotatedText.subSequence(startIndex = start, endIndex = end.coerceAtMost(annotatedText.text.length))
}

/**
 * Takes up to count chars before the selection start, floored at 0. With start 3 and count 5, this
 * gives 0..3.
 */
internal fun TextFieldValue.dropChars(count: Int): AnnotatedString {
    val end = selection.rangeMin()
    val diff = end - count
    // Falls back to 0 when the difference overflows.
    val start = if (((end xor diff) and (count xor end)) < 0) 0 else diff
    return annotatedText.subSequence(startIndex = 0.coerceAtLeast(start), endIndex = selection.rangeMin())
}
