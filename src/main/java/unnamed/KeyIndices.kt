/*
 * Collects slot indices. Each key's index is resolved through SlotKeyFinder and kept only if it
 * lies within the adapter's bounds and outside the span the intervals cover; every index of that
 * span then follows. The result is empty when both lists are empty.
 */
package unnamed

import kotlin.math.min

internal fun findKeyIndices(
    slotAdapter: SlotAdapter,
    keyList: KeyList,
    slotIntervalList: IntervalList2,
): List<Int> {
    if (slotIntervalList.intervals.size == 0 && keyList.items.isEmpty()) {
        return emptyList()
    }
    val intervalRange: IntRange
    if (slotIntervalList.intervals.size != 0) {
        val intervals = slotIntervalList.intervals
        val startCount = intervals.size
        if (startCount == 0) {
            vectorEmptyError("MutableVector is empty.")
        }
        val startContent = intervals.content
        var minSlotIndex = (startContent[0] as IntervalList2.Interval).start
        for (j in 0 until startCount) {
            val start = (startContent[j] as IntervalList2.Interval).start
            if (start < minSlotIndex) {
                minSlotIndex = start
            }
        }
        if (minSlotIndex < 0) {
            preconditionError("negative minIndex")
        }
        val endCount = intervals.size
        if (endCount == 0) {
            vectorEmptyError("MutableVector is empty.")
        }
        val endContent = intervals.content
        var maxSlotIndex = (endContent[0] as IntervalList2.Interval).end
        for (j in 0 until endCount) {
            val end = (endContent[j] as IntervalList2.Interval).end
            if (end > maxSlotIndex) {
                maxSlotIndex = end
            }
        }
        // The span runs from the smallest start to the largest end, capped at the last slot, gaps
        // included; intervals 3..5 and 8..12 with 10 slots give 3..9.
        val upperBound = min(maxSlotIndex, slotAdapter.size - 1)
        intervalRange = minSlotIndex..upperBound
    } else {
        intervalRange = IntRange.EMPTY
    }

    val reverseIndices = mutableListOf<Int>()

    // Valid key indices outside the interval range come first, then the whole range in order.
    val keyCount = keyList.items.size
    for (i in 0 until keyCount) {
        val entry = keyList[i]
        val key = entry.key
        val idx = SlotKeyFinder.findIndex(entry.index, slotAdapter, key)
        // Indices inside the span are skipped here because the span loop adds them; out-of-range
        // results are dropped, and duplicate keys are not removed.
        if ((!intervalRange.contains(idx)) && idx >= 0 && idx < slotAdapter.size) {
            reverseIndices += idx
        }
    }

    for (index in intervalRange) {
        reverseIndices.add(index)
    }

    return reverseIndices
}
