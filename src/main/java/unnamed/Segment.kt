package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext

/** Linked list node whose slots can be cleaned; it is removed once all of its slots are cleaned. */
abstract class Segment<S : Segment<S>>(val segmentId: Long, prev: S?, startingPointers: Int) : LinkedListNode<S>(prev), NotCompletedState {

    /**
     * Bits 0..15 hold the number of cleaned slots, bits 16..31 the number of pointers to this
     * segment. When the cleaned count equals [maxSlots] and no pointers are left, the segment is
     * considered removed. Accessed through [CLEANED_AND_POINTERS_UPDATER].
     */
    @Volatile
    private var `cleanedAndPointers$volatile`: Int = startingPointers shl Short.SIZE_BITS

    /** Number of slots in this segment */
    abstract val maxSlots: Int

    /** Whether all slots are cleaned, no pointers are left and a next node exists. */
    override val isRemoved get() =
        CLEANED_AND_POINTERS_UPDATER.get(this) == maxSlots && nextNode() != null

    /** Cleans the slot at the index specified */
    abstract fun cleanSlot(index: Int, context: CoroutineContext)

    /**
     * Decrements the number of pointers to this segment and returns `true` if the segment is
     * removed afterwards.
     */
    fun tryDecrementPointers(): Boolean = CLEANED_AND_POINTERS_UPDATER.run {
        // -65536 removes one pointer (1 shl 16). Only zero pointers plus all slots cleaned leave
        // the word equal to maxSlots.
        addAndGet(this@Segment, -65536) == maxSlots && nextNode() != null
    }

    /** Counts a cleaned slot and removes the segment once all slots are cleaned and no pointers are left. */
    fun incrementCleaned() {
        // Any remaining pointer adds 65536, so this equals maxSlots only with zero pointers. For
        // example, with maxSlots 32 and one pointer the word is 65568.
        if (CLEANED_AND_POINTERS_UPDATER.incrementAndGet(this) == maxSlots)
            remove()
    }

    /** Increments the number of pointers to this segment; returns `false` if the segment is already removed. */
    fun tryIncrementPointers(): Boolean {
        while (true) {
            val curState = CLEANED_AND_POINTERS_UPDATER.get(this)
            // A removed segment is never revived, so refuse before adding a pointer.
            if (curState == maxSlots && nextNode() != null) return false
            // Retry if another thread changed the word between the read and the CAS.
            if (CLEANED_AND_POINTERS_UPDATER.compareAndSet(this, curState, curState + 65536)) return true
        }
    }

    companion object {
        @JvmField
        val CLEANED_AND_POINTERS_UPDATER: AtomicIntegerFieldUpdater<Segment<*>> =
            AtomicIntegerFieldUpdater.newUpdater(Segment::class.java, "cleanedAndPointers\$volatile")
    }
}
