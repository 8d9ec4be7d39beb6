/*
 * Deletes a number of characters after the selection end and then before the selection start of
 * the text carried by a ListenerEvent. Both lengths are checked to be non-negative when the
 * command is built. Each range is clamped to the text bounds, and overflow of the added or
 * subtracted index is caught by a sign test.
 */
package unnamed

class DeleteSurroundingTextCommand(val lengthBeforeCursor: Int, val lengthAfterCursor: Int) :
    ResultListener {
    init {
        require(lengthBeforeCursor >= 0 && lengthAfterCursor >= 0) {
            "Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " +
                "$lengthBeforeCursor and $lengthAfterCursor respectively."
        }
    }
    override fun onResult(de: ListenerEvent) {
        val max = de.selectionEnd
        val s = de.text
        val end = max + lengthAfterCursor
        // Sign-bit test for addition overflow: the result is negative only when both operands
        // share a sign that end lacks, for example selectionEnd Int.MAX_VALUE - 1 plus 5.
        val wouldOverflow = end xor max and (end xor lengthAfterCursor) < 0
        // If `end` overflows, we should delete everything up to the end of the text.
        val end2 = if (wouldOverflow) s.length else end
        // Example: selectionEnd 4, lengthAfterCursor 10, text length 8 gives end 14, clamped to 8,
        // so characters 4 to 8 are removed.
        de.delete(de.selectionEnd, Math.min(end2, s.length))

        // selectionStart is read only after the first deletion.
        val b = de.selectionStart
        val max3 = b - lengthBeforeCursor
        val wouldOverflow3 = (lengthBeforeCursor xor b) and (b xor max3) < 0
        // If `start` overflows, we should delete everything up to 0.
        val start3 = if (wouldOverflow3) 0 else max3
        // Example: selectionStart 3 and lengthBeforeCursor 5 give -2, clamped to 0, so the first 3
        // characters go.
        val start2 = Math.max(0, start3)
        de.delete(start2, de.selectionStart)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteSurroundingTextCommand) return false

        if (lengthBeforeCursor != other.lengthBeforeCursor) return false
        if (lengthAfterCursor != other.lengthAfterCursor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lengthBeforeCursor
        result = 31 * result + lengthAfterCursor
        return result
    }

    override fun toString(): String =
        "DeleteSurroundingTextCommand(" +
            "lengthBeforeCursor=$lengthBeforeCursor, " +
            "lengthAfterCursor=$lengthAfterCursor" +
            ")"
}
