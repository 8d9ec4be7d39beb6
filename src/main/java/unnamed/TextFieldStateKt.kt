package unnamed

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.style.TextDecoration

internal fun toSelectionRanges(
    selection: TextRange?,
    changes: MutableVector<AnnotatedString.Range<SpanStyle>>?,
): List<AnnotatedString.Range<SpanStyle>> {
    // Null and empty changes are treated alike: the selection is underlined instead.
    if (changes == null || changes.size == 0) {
        // A collapsed selection is only a cursor, so there is nothing to underline. Using min and
        // max keeps start no greater than end, even for a reversed selection.
        return if (selection != null && !selection.collapsed) {
            val spanStyle = SpanStyle(textDecoration = TextDecoration.Underline)
            return listOf(
                AnnotatedString.Range(
                    item = spanStyle,
                    start = selection.min,
                    end = selection.max
                )
            )
        } else {
            return emptyList()
        }
    }

    // This copies into a new list, so later changes to the vector do not affect the result.
    return changes.asMutableList().toList()
}

/**
 * Creates and remembers a [TextFieldState] that survives saved-state restoration.
 *
 * @param initialText The initial text to display
 * @param initialSelectionInChars The initial selection to apply on the input text.
 * If selection is not specified the cursor is placed at the end of the text.
 */
@Composable
fun rememberTextFieldState(
    initialText: String = "",
    initialSelectionInChars: TextRange = TextRange(initialText.length),
): TextFieldState {
    // The initial arguments only apply on first creation. After recreation, the saved text and
    // selection are used.
    return rememberSaveable(saver = TextFieldState.Saver) {
        TextFieldState(initialText, initialSelectionInChars)
    }
}
