/*
 * Counts nested edit batches; when the outermost batch ends with listeners queued, it flushes the
 * layout's text buffer, passes the value to each queued listener, then updates the layout and
 * commits the edit state. Calls to beginBatch and endBatch must pair. pendingState keeps the last
 * value seen with no transformation, for currentLength. The offset mappers go through the layout
 * only when a transformation exists.
 */
package unnamed

import kotlin.jvm.functions.Function1

internal class EditBatcher(
    private val layout: TextFieldLayout,
) {
    // Text captured when a batch ends while there is no transformation.
    private var pendingState: TextValue? = null

    private var batchDepth = 0

    private val listeners = NodeList<Function1<TextValue, Unit>>(arrayOfNulls<Function1<TextValue, Unit>>(16), 0)

    fun beginBatch() {
        batchDepth += 1
    }

    fun endBatch(): Boolean {
        // Only the end that brings depth back to zero runs the flush; inner ends just decrement.
        if (--batchDepth == 0) {
            if (listeners.size != 0) {
                val editor = layout
                val state = editor.state
                val filter = editor.filter
                val mergeMode = UndoMergeMode.MergeIfPossible
                state.value.buffer().flush()
                val value = state.value
                if (editor.transformation == null) {
                    pendingState = value
                }
                val n = listeners.size
                for (i in 0..<n) {
                    val listener = listeners.items[i] as Function1<TextValue, Unit>
                    listener(value)
                }
                editor.update(value)
                TextEditState.commit(state, filter, false, mergeMode)
                state.finishEditing(true)

                // Clearing means the next outermost batch starts with no listeners.
                listeners.clear()
            }
        }
        // True while an enclosing batch is still open.
        return batchDepth > 0
    }

    fun currentLength(): Int =
        pendingState?.text?.length ?: layout.outputText().text.length

    fun mapOffsetForward(offset: Long): Long =
        if (layout.transformation != null) {
            layout.mapToTransformed(offset)
        } else {
            offset
        }

    fun mapOffsetBackward(offset: Long): Long =
        if (layout.transformation != null) {
            layout.mapFromTransformed(offset)
        } else {
            offset
        }
}
