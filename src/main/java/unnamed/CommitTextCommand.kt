/*
 * Applies a commit-text edit to a ListenerEvent. The composition is replaced if one exists;
 * otherwise the selection is replaced with the plain text. The selection then collapses to a
 * cursor placed relative to the inserted text. Equality, hashing and toString use only the text
 * string and the position, so styles and spans on the AnnotatedString play no part.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString

/**
 * Handle "commit text" command
 * @param [annotatedText] text to insert at cursor location or to replace the selection
 * @param [newCursorPosition] cursor position after insertion
 */
public class CommitTextCommand public constructor(
    public val annotatedText: AnnotatedString,
    public val newCursorPosition: Int
) : ResultListener {
    public constructor (text: String, newCursorPosition: Int) : this(AnnotatedString(text), newCursorPosition)

    override fun onResult(editingBuffer: ListenerEvent) {
        if (editingBuffer.hasComposition()) {
            // replace the composition
            editingBuffer.replace(editingBuffer.compositionStart, editingBuffer.compositionEnd, annotatedText.text)
        } else {
            // replace the selection
            editingBuffer.replace(editingBuffer.selectionStart, editingBuffer.selectionEnd, annotatedText.text)
        }
        val cursor = editingBuffer.cursor()
        // The cursor is read after the replace. Positive values count from there; zero or less
        // counts back from the start of the inserted text. With cursor 8 and text "abc", 1 gives
        // 8, 2 gives 9, and 0 gives 5.
        val position = if (newCursorPosition > 0) {
            cursor + newCursorPosition - 1
        } else {
            cursor + newCursorPosition - annotatedText.text.length
        }
        // Clamped to [0, buffer length], so a far-negative or oversized position lands at an end
        // of the buffer.
        val newCursor: Int = position.coerceIn(0, editingBuffer.buffer.length())
        editingBuffer.setSelection(newCursor, newCursor)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommitTextCommand) return false
        // Only the string is compared, so two texts with different annotations are still equal.
        if (annotatedText.text != other.annotatedText.text) return false
        if (newCursorPosition != other.newCursorPosition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = annotatedText.text.hashCode()
        result = 31 * result + newCursorPosition
        return result
    }

    override fun toString(): String {
        return "CommitTextCommand(text='${annotatedText.text}', newCursorPosition=$newCursorPosition)"
    }
}
