package unnamed

/**
 * Represents a single edit operation in the text field.
 *
 * An operation can be an insertion, deletion, or replacement. It stores the text before
 * and after the change and the selection ranges before and after the change.
 */
internal class TextEditOperation(
    val selectionStart: Int,
    val preText: String,
    val postText: String,
    val preRange: Long,
    val postRange: Long,
    val timestamp: Long = System.currentTimeMillis(),
    val merged: Boolean = true,
) {
    val operationType: EditType

    init {
        // Throws when both texts are empty, because such an operation would carry no edit.
        if (preText.isEmpty() && postText.isEmpty()) {
            preconditions.throwIllegal("Either pre or post text must not be empty")
        }

        // Any operation with non-empty text on both sides is a Replace.
        operationType = when {
            preText.isEmpty() && postText.isNotEmpty() -> EditType.Insert
            preText.isNotEmpty() && postText.isEmpty() -> EditType.Delete
            else -> EditType.Replace
        }
    }

    /**
     * Classifies where a delete operation happened relative to the cursor.
     *
     * Returns [CursorPosition.NotByUser] when this is not a delete or the range after the
     * change is not collapsed.
     */
    fun classify(): CursorPosition {
        if (operationType != EditType.Delete) return CursorPosition.NotByUser
        // Bail out if the cursor after the change is a selection interval
        if (!BitUtils.isCollapsed(postRange)) return CursorPosition.NotByUser
        // Ranges keep the start in the high 32 bits and the end in the low 32; start 3, end 5
        // packs as (3 shl 32) or 5.
        val preStart = (preRange shr 32).toInt()
        val postStart = (postRange shr 32).toInt()

        if (BitUtils.isCollapsed(preRange)) {
            // A cursor that moved back, e.g. from 5 to 4, gives Start; a cursor that did not move
            // back gives End.
            if (preStart > postStart) return CursorPosition.Start

            return CursorPosition.End
        }

        // A selection deleted at its own start, where selectionStart also matches, gives Inner.
        if (preStart == postStart && preStart == selectionStart) return CursorPosition.Inner

        return CursorPosition.NotByUser
    }

    companion object {
        @JvmField
        val SAVER: StateSaver =
            object : StateSaver {
                // Saves eight values in a fixed order that restore reads by index, so both sides
                // must change together. merged is not saved and restores as true.
                override fun save(scope: SaveScope, value: Any?): Any? {
                    val op = value as TextEditOperation
                    return listOf(
                        op.selectionStart,
                        op.preText,
                        op.postText,
                        (op.preRange shr 32).toInt(),
                        (op.preRange and 0xffffffffL).toInt(),
                        (op.postRange shr 32).toInt(),
                        (op.postRange and 0xffffffffL).toInt(),
                        op.timestamp,
                    )
                }

                // A list of a different layout fails with ClassCastException.
                override fun restore(value: Any): Any? {
                    val list = value as List<*>
                    return TextEditOperation(
                        list[0] as Int,
                        list[1] as String,
                        list[2] as String,
                        preRange =
                            packRange(
                                list[3] as Int,
                                list[4] as Int,
                            ),
                        postRange =
                            packRange(
                                list[5] as Int,
                                list[6] as Int,
                            ),
                        timestamp = list[7] as Long,
                    )
                }
            }
    }
}
