/*
 * Reads and writes a flat `IntArray` that holds five ints per index, and binary-searches anchors
 * sorted by location.
 */
package unnamed

import java.util.ConcurrentModificationException

object SlotTableUtils {
    /**
     * Field 3 of the record for `index`.
     */
    fun getSlotAux(slots: IntArray, index: Int): Int = slots[5 * index + 3]

    /**
     * Example: anchors at locations 2 and 5 with `index` 4 give a search result of -2, which
     * becomes insert position 1.
     */
    fun findInsertIndex(anchors: ArrayList<LocationRef>, index: Int, effectiveSize: Int): Int {
        val location = searchAnchor(anchors, index, effectiveSize)

        return if (location >= 0)
            location
        else
            -(location + 1)
    }

    /**
     * Field 4 plus the number of bits set in field 1 after shifting it right by 28.
     */
    fun getSubtreeSize(slots: IntArray, index: Int): Int =
        slots[5 * index + 4] + Integer.bitCount(slots[5 * index + 1] shr 28)

    fun setGroupSize(index: Int, value: Int, slots: IntArray) {
        val slotIndex = 5 * index + 1
        // Keeps the bits of field 1 above the low 26 and ORs in `value`. `value` must fit in 26
        // bits, or it overwrites the higher bits.
        slots[slotIndex] = (slots[slotIndex] and 67108863.inv()) or value
    }

    fun asComposerImpl(encoder: BaseEncoder): SlotTable2 =
        encoder as? SlotTable2 ?: ComposeRuntime.failInternalError("Inconsistent composition")

    /**
     * A negative anchor location is counted from the end by adding `effectiveSize`, so the anchors
     * must be sorted by that adjusted value. A miss returns -(insertion point + 1).
     */
    fun searchAnchor(anchors: ArrayList<LocationRef>, index: Int, effectiveSize: Int): Int {
        var low = 0
        var high = anchors.size - 1
        while (low <= high) {
            val mid = (low + high).ushr(1)
            val location = anchors[mid].location.let { if (it < 0) effectiveSize + it else it }

            when {
                location < index -> low = mid + 1
                location > index -> high = mid - 1
                else -> return mid
            }
        }
        return -(low + 1)
    }

    fun validationConflict(): Nothing = throw ConcurrentModificationException()

}
