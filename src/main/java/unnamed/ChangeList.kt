package unnamed

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf

/**
 * Keeps track of which ranges of a text buffer have changed.
 */
internal class ChangeList(other: ChangeList?) {
    /**
     * The changes copied from the list this one was created from.
     */
    private var changes: MutableVector<Change> = mutableVectorOf()

    /**
     * The changes recorded through [addChange].
     */
    private var pendingChanges: MutableVector<Change> = mutableVectorOf()

    /**
     * Copies only other's changes, not its pending ones, each into a new Change object.
     */
    init {
        if (other != null) {
            other.changes?.let {
                it.forEach { n ->
                    this.changes.add(
                        Change(
                            preStart = n.preStart,
                            preEnd = n.preEnd,
                            originalStart = n.originalStart,
                            originalEnd = n.originalEnd
                        )
                    )
                }
            }
        }
    }

    /**
     * Records an operation on [start]..[end] that changed the length by [lengthChange],
     * widening [change] to cover it, or creating a new [Change] when [change] is null.
     */
    fun addChange(
        change: Change?,
        start: Int,
        end: Int,
        lengthChange: Int
    ) {
        // Offset of the latest pending change: for example, preEnd 12 and originalEnd 10 give 2;
        // it is 0 when nothing is pending.
        val lastDif = if (pendingChanges.isEmpty()) 0 else pendingChanges.last().let { ch ->
            // get the difference from the last pending change
            ch.preEnd - ch.originalEnd
        }
        val outChange: Change
        if (change == null) {
            // Shifts start back by lastDif: start 15 and lastDif 2 give originalStart 13, and
            // originalEnd 13 + (end - start).
            val originalStart = start - lastDif
            outChange = Change(
                preStart = start,
                preEnd = end + lengthChange,
                originalStart = originalStart,
                originalEnd = end - start + originalStart
            )
        } else {
            // Widening to the left sets originalStart to start itself, with no lastDif shift.
            if (change.preStart > start) {
                change.preStart = start
                change.originalStart = start
            }
            // Widening to the right keeps the existing offset: preEnd 12, originalEnd 10 and end
            // 15 give originalEnd 13.
            if (end > change.preEnd) {
                val previousDif = change.preEnd - change.originalEnd
                change.preEnd = end
                change.originalEnd = end - previousDif
            }
            // The length change moves preEnd only; the original bounds stay fixed.
            change.preEnd += lengthChange
            outChange = change
        }

        pendingChanges.add(outChange)
    }

    fun clear() {
        // Empties changes only; pendingChanges keeps its entries.
        changes.clear()
    }

    fun getFirstChangeRange(): Long {
        // Needs at least one change; an empty list fails at index 0.
        val first = changes[0]
        return FontResolverImpl.packRange(start = first.preStart, end = first.preEnd)
    }

    override fun toString(): String {
        val bob = StringBuilder()
        bob.append("ChangeList(changes=[")
        changes.forEachIndexed { i: Int, n: Change ->
            bob.append("(" + n.originalStart + "," + n.originalEnd + ")->(" + n.preStart + "," + n.preEnd + ")")
            if (i < changes.size - 1) {
                bob.append(", ")
            }
        }
        bob.append("])")
        return bob.toString()
    }

    data class Change(
        var preStart: Int,
        var preEnd: Int,
        var originalStart: Int,
        var originalEnd: Int
    ) {
        override fun toString(): String = "Change(preStart=$preStart, preEnd=$preEnd, originalStart=$originalStart, originalEnd=$originalEnd)"
    }
}
