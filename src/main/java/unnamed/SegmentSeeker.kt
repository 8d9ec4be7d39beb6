/*
 * Walks a linked chain of ref-counted segments from start, looking for the first segment that is
 * not removed and whose id is at least the requested id. It grows the tail with compare-and-set
 * when the chain runs out. It returns the segment, or closedMarker once the chain is closed.
 */
package unnamed

object SegmentSeeker {
    // Returned in place of a segment once the list has been closed.
    @JvmField
    val closedMarker = BracketedString("CLOSED")

    @JvmStatic
    inline fun <S : RefCountedSegment<S>> findSegment(
        start: S,
        id: Long,
        createNewSegment: (segId: Long, prev: S) -> S
    ): Any? {
        var current = start
        while (true) {
            // For example, starting at segment 3 with id 5 and no successors, the loop creates 4,
            // then 5, and returns 5.
            if (current.segmentId >= id && !current.isRemoved()) return current
            val next = current.getNext()
            if (closedMarker === next) return closedMarker
            @Suppress("UNCHECKED_CAST")
            val newTail = if (next != null) {
                next as S
            } else {
                val newSegment = createNewSegment(current.segmentId + 1, current)
                // If another thread appended first, the CAS fails and newTail is null, so the loop
                // retries from the same segment and rereads its next.
                if (current.casNext(newSegment)) {
                    // A segment already marked removed is asked to remove itself once it has a
                    // successor.
                    if (current.isRemoved()) {
                        current.tryRemove()
                    }
                    newSegment
                } else {
                    null
                }
            }
            if (newTail != null) {
                current = newTail
            }
        }
    }
}
