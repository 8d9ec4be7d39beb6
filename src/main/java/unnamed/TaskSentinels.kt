/*
 * Singleton holding marker strings, buffer size constants and a history saver. calculateScale
 * picks a scale factor from width and height ratios. serialize and deserialize convert a
 * TextEditTracker to and from a two-element list: operation fields first, history second.
 */
package unnamed

object TaskSentinels : StateSaver2 {
    val RemovedTask = BracketedString("REMOVED_TASK")

    val ClosedEmpty = BracketedString("CLOSED_EMPTY")

    val UnlimitedBuffer = BufferSize(1000)

    init {
        BufferSize(1007)
    }

    val ConflatedBuffer = BufferSize(1008)
    val RendezvousBuffer = BufferSize(1002)

    val HistorySaver = NoOpSignal()

    @JvmStatic
    fun calculateScale(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scaleType: ScaleType): Double {
        // Division is in Double, so a zero source size gives Infinity or NaN instead of throwing.
        val widthRatio = dstWidth.toDouble() / srcWidth
        val heightRatio = dstHeight.toDouble() / srcHeight
        return when (scaleType.ordinal) {
            // Ordinal 0 takes the larger ratio and ordinal 1 the smaller one. For example, 100x50
            // into 200x200 gives max(2.0, 4.0) = 4.0 or min = 2.0.
            0 -> Math.max(widthRatio, heightRatio)
            1 -> Math.min(widthRatio, heightRatio)
            else -> {
                Unreachable.fail()
                0.0
            }
        }
    }

    fun deserialize(input: Any?): TextEditTracker {
        // Expects a list with the operation's saved form or null at index 0 and the history at
        // index 1.
        val list = input as List<*>
        val savedOperation = list[0]
        val savedHistory = list[1]

        val op = if (savedOperation != null) {
            TextEditOperation.SAVER.restore(savedOperation) as TextEditOperation
        } else null

        // The history entry must be non-null; the !! throws NullPointerException otherwise.
        val stack = HistorySaver.restore(savedHistory!!) as UndoRedoStack

        val tracker = TextEditTracker(op, stack)
        return tracker
    }

    fun serialize(scope: SaveScope, data: TextEditTracker): List<Any?> {
        val operation = data.state.value as TextEditOperation?
        val originList = if (operation != null) {
            // Both ranges are packed as two ints in one long.
            val preRange = operation.preRange
            // The high 32 bits hold the start and the low 32 bits the end; for example,
            // 0x0000000300000007 unpacks to 3 and 7.
            val start = (preRange shr 32).toInt()
            val end = (preRange and 0xFFFFFFFFL).toInt()
            val postRange = operation.postRange
            val postStart = (postRange shr 32).toInt()
            val postEnd = (postRange and 0xFFFFFFFFL).toInt()
            // Eight fields in fixed order, with both ranges stored unpacked as four ints.
            val list = listOf(operation.start, operation.insertResult, operation.eliminated, start, end, postStart, postEnd, operation.token)
            list
        } else {
            null
        }

        // Index 1 always holds the history output; index 0 is null when the state holds no
        // operation.
        val managerOutput = HistorySaver.serializeHistory(scope, data.history)
        return listOf(originList, managerOutput)
    }
}
