/*
 * Builds offset maps between a source string and a target by greedily matching source characters,
 * in order, against the target, or, with its second constructor, removes a pending listener from a
 * registry when a task completes. a maps a target offset to a source offset and b maps the
 * reverse; both need the string constructor, while onComplete needs the registry one.
 */
package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class AlignmentIndexer : urb, OnCompleteListener<Any?> {
    private val leftMap: Any
    private val rightMap: Any

    constructor(source: String, target: String) {
        val sourceLength: Int = source.length
        val targetLength: Int = target.length
        leftMap = IntArray(sourceLength + 1)
        rightMap = IntArray(targetLength + 1)
        val targetChars: String = target
        val sourceChars: String = source
        var sourceIndex: Int = 0
        run {
            var targetIndex: Int = 0
            while (targetIndex < targetChars.length) {
                // For source "ab" and target "a-b", target 0 maps to source 0, the unmatched '-'
                // maps to the next source index 1, and 'b' sets leftMap[1]=2 and rightMap[2]=1.
                if (sourceIndex < sourceChars.length && target[targetIndex] == sourceChars[sourceIndex]) {
                    (leftMap as IntArray)[sourceIndex] = targetIndex
                    (rightMap as IntArray)[targetIndex] = sourceIndex
                    sourceIndex++
                } else {
                    (rightMap as IntArray)[targetIndex] = sourceIndex
                }
                targetIndex++
            }
        }
        // Source positions past the last matched character map to the end of the target
        var targetIndex: Int = target.length
        while (sourceIndex <= sourceLength) {
            (leftMap as IntArray)[sourceIndex] = targetIndex
            if (sourceIndex == sourceLength) break
            sourceIndex++
        }
        (leftMap as IntArray)[0] = 0
        (rightMap as IntArray)[targetLength] = sourceLength
    }

    constructor(cancellationTokenSource: PendingResultRegistry, listener: PendingListener) : super() {
        this.rightMap = cancellationTokenSource
        this.leftMap = listener
    }

    /**
     * Offsets outside the map are clamped to its ends instead of throwing.
     */
    override fun a(offset: Int): Int {
        return (rightMap as IntArray)[offset.coerceIn(0, (rightMap as IntArray).size - 1)]
    }

    override fun b(offset: Int): Int {
        return (leftMap as IntArray)[offset.coerceIn(0, (leftMap as IntArray).size - 1)]
    }

    override fun onComplete(task: Task<Any?>) {
        run {
            val pendingListeners = (rightMap as PendingResultRegistry).pendingListeners
            pendingListeners.remove(leftMap as PendingListener)
        }
    }
}
