/*
 * Deletes a given number of code points before and after the selection, counting a surrogate pair
 * as one code point. Each count is clamped to the text that is available.
 */
package unnamed

class DeleteSurroundingTextInCodePointsCommand(
    val lengthBeforeCursor: Int,
    val lengthAfterCursor: Int
) : ResultListener {

    /**
     * Negative lengths are rejected when the command is built, so onResult always works with
     * counts of zero or more.
     */
    init {
        if (!(lengthBeforeCursor >= 0 && lengthAfterCursor >= 0)) {
            ArgumentChecks.illegalArgument(
                "Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " +
                        "$lengthBeforeCursor and $lengthAfterCursor respectively."
            )
        }
    }

    /**
     * The code walks outward from the cursor one code point per iteration and adds 2 chars for a
     * surrogate pair, otherwise 1. Example: in "a" followed by an emoji (a high surrogate at 1 and
     * a low at 2), with selectionStart 3 and one code point before, idx is 1, the chars at 1 and 2
     * form a pair, beforeLen becomes 2, and chars 1..3 are deleted.
     */
    override fun onResult(de: ListenerEvent) {
        var beforeLen = 0
        var afterLen = 0
        repeat(lengthBeforeCursor) {
            val idx = beforeLen + 1
            // When idx reaches selectionStart, beforeLen is clamped to selectionStart, which also
            // avoids reading index -1. Later iterations take the same branch, so the clamp holds.
            if (de.selectionStart <= idx) {
                // Enough characters were not available
                beforeLen = de.selectionStart
                return@repeat
            }

            val prevChar = de.charAt(de.selectionStart - idx - 1)
            val nextChar = de.charAt(de.selectionStart - idx)
            if (prevChar.isSurrogatePair(nextChar)) {
                beforeLen = idx + 1 // move 2 chars back
            } else {
                beforeLen = idx
            }
        }

        repeat(lengthAfterCursor) {
            val idx = afterLen + 1
            // This clamps to the chars left after selectionEnd and never reads
            // charAt(text.length).
            if (de.selectionEnd + idx >= de.text.length) {
                // Enough characters were not available
                afterLen = de.text.length - de.selectionEnd
                return@repeat
            }

            val nextChar = de.charAt(de.selectionEnd + idx - 1)
            val nextNextChar = de.charAt(de.selectionEnd + idx)
            if (nextChar.isSurrogatePair(nextNextChar)) {
                afterLen = idx + 1 // move 2 chars forward
            } else {
                afterLen = idx
            }
        }

        // The text after the cursor is deleted first, so selectionStart and the indices before it
        // stay valid for the second delete.
        de.delete(de.selectionEnd, de.selectionEnd + afterLen)
        de.delete(de.selectionStart - beforeLen, de.selectionStart)
    }

    private fun Char.isSurrogatePair(nextChar: Char): Boolean {
        return Character.isHighSurrogate(this) && Character.isLowSurrogate(nextChar)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteSurroundingTextInCodePointsCommand) return false
        if (lengthBeforeCursor != other.lengthBeforeCursor) return false
        return lengthAfterCursor == other.lengthAfterCursor
    }

    /**
     * Equal fields give equal hashes, which keeps hashCode consistent with equals. For example,
     * (2, 3) hashes to 65.
     */
    override fun hashCode(): Int = lengthBeforeCursor * 31 + lengthAfterCursor

    override fun toString(): String =
        "DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=$lengthBeforeCursor, " +
                "lengthAfterCursor=$lengthAfterCursor)"
}
