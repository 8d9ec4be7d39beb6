/*
 * Segment of a linked slot structure holding MAX_SLOTS atomic cells. Cleaning a slot overwrites it
 * with the CLOSED marker and increments the segment's cleaned count.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

internal class SemaphoreSegment(
    id: Long,
    prev: SemaphoreSegment?,
    pointers: Int,
) : Segment<SemaphoreSegment>(id, prev, pointers) {

    override val maxSlots: Int get() = SemaphoreConstants.MAX_SLOTS
    private val slots = AtomicReferenceArray<Any?>(SemaphoreConstants.MAX_SLOTS)

    override fun cleanSlot(index: Int, context: CoroutineContext?) {
        slots[index] = SemaphoreConstants.CLOSED
        incrementCleaned()
    }

    override fun toString(): String = "SemaphoreSegment[id=$id, hashCode=${hashCode()}]"
}
