/*
 * Keeps distinct ints in an array of control bytes and a parallel slot array. add and remove hash
 * the value into h1, where probing starts, and a 7-bit h2 kept in a full slot's control byte, then
 * scan eight bytes per step. findInsertIndex picks where a new value goes, and eraseSlot marks
 * removed slots deleted. rehash either clears deleted markers in place or grows through allocate.
 * Writes to the first slots are repeated in the cloned group, so an eight-byte read never runs
 * past the array.
 */
package unnamed

import com.slack.circuit.runtime.CircuitUiEvent

/**
 * Open-addressing set of ints. Each slot has a control byte in [control] (eight per long, with the
 * first group cloned after the end of the table); [slots] holds the values.
 */
class IntHashSet(capacity: Int = 6) : HashSetBase() {

    /**
     * Remaining inserts before a rehash: allocate, clear and rehash set it to
     * growthLimitFor(capacityMask) minus size, add lowers it only when it fills a 128 byte, and
     * removals never raise it.
     */
    var growthLeft = 0

    init {
        control = ProbeTables.EMPTY_CONTROL
        slots = EmptyIntArrays.EMPTY
        if (capacity < 0) {
            IllegalArgumentErrors.throwIllegal("Capacity must be a positive value.")
        }
        allocate(ProbeTables.capacityToSlots(capacity))
    }

    fun add(value: Int): Boolean {
        val sizeBefore = size
        val unmixed = value.hashCode() * -862048943 // 0xcc9e2d51
        val hash32 = unmixed xor (unmixed shl 16)
        // h1 is the hash above its low seven bits and picks the probe start; h2 is those seven
        // bits (0..127) and is what add stores in a full slot's control byte.
        val h1 = hash32 ushr 7
        val h2 = hash32 and 0x7f
        val loadLimit = capacityMask
        var probePosition = h1 and loadLimit
        var offset = 0
        var insertIndex = -1
        probeLoop@ while (true) {
            val metadata = control
            val groupIndex = probePosition shr 3
            // The group joins the rest of this long with the start of the next one. The sign mask
            // zeroes the second part when shift is 0, because a shift by 64 in Kotlin leaves a
            // Long unchanged.
            val shift = (probePosition and 7) shl 3
            // Eight control bytes starting at probePosition.
            val group = ((-shift.toLong() shr 63) and (metadata[groupIndex + 1] shl (64 - shift))) or
                    (metadata[groupIndex] ushr shift)
            val matchBits = group xor (h2.toLong() * 72340172838076673L)
            // bitsMask marks bytes that may equal h2; each candidate is checked against slots, so
            // a false match costs only one comparison.
            var bitsMask = (matchBits - 72340172838076673L) and matchBits.inv() and -0x7F7F7F7F7F7F7F80L
            while (bitsMask != 0L) {
                val index = ((bitsMask.countTrailingZeroBits() shr 3) + probePosition) and loadLimit
                if (slots[index] == value) {
                    insertIndex = index
                    break@probeLoop
                }
                bitsMask = bitsMask and (bitsMask - 1L)
            }
            // A 128 byte in the group ends the search, because an insert would have used it.
            // Deleted (254) and 255 bytes do not stop the scan.
            if ((group and (group.inv() shl 6) and -0x7F7F7F7F7F7F7F80L) != 0L) {
                break
            }
            // The step grows by eight each round, so from p the probe visits p, p+8, p+24, p+48,
            // each masked by capacityMask.
            offset += 8
            probePosition = (probePosition + offset) and loadLimit
        }
        if (insertIndex < 0) {
            insertIndex = findInsertIndex(h1)
            // Reusing a deleted slot costs no growth budget, so rehash runs only when none is left
            // and the chosen byte is not 254. The index is then searched again, because rehash
            // moves entries.
            if (growthLeft == 0 &&
                ((control[insertIndex shr 3] shr ((insertIndex and 7) shl 3)) and 0xFFL) != 254L
            ) {
                rehash()
                insertIndex = findInsertIndex(h1)
            }
            size += 1
            val metadata = control
            val groupIndex = insertIndex shr 3
            val groupValue = metadata[groupIndex]
            val shift = (insertIndex and 7) shl 3
            growthLeft -= if (((groupValue shr shift) and 0xFFL) == 128L) 1 else 0
            val mask = capacityMask
            val updated = (groupValue and (0xFFL shl shift).inv()) or (h2.toLong() shl shift)
            metadata[groupIndex] = updated
            // Mirror write for mask 15: slot 2 gives ((2-7) and 15)+7 = 18, which is group 2, the
            // clone; slot 10 gives 3+7 = 10, which is group 1, its own group again.
            metadata[(((insertIndex - 7) and mask) + (mask and 7)) shr 3] = updated
        }
        slots[insertIndex] = value
        // A duplicate leaves size unchanged and returns false after rewriting the same value.
        return size != sizeBefore
    }

    /**
     * Resets every control byte to the pattern allocate uses and restores the 255 byte at index
     * capacityMask; slot values stay but are hidden behind the reset bytes.
     */
    fun clear() {
        size = 0
        if (control !== ProbeTables.EMPTY_CONTROL) {
            control.fill(-9187201950435737472L)
            val metadata = control
            val capacity = capacityMask
            val groupIndex = capacity shr 3
            val sentinel = 0xFFL shl ((capacity and 7) shl 3)
            metadata[groupIndex] = (metadata[groupIndex] and sentinel.inv()) or sentinel
        }
        growthLeft = ProbeTables.growthLimitFor(capacityMask) - size
    }

    /**
     * Returns the first empty or deleted slot on the probe sequence of [hash].
     */
    fun findInsertIndex(hash: Int): Int {
        val loadLimit = capacityMask
        var probePosition = hash and loadLimit
        var halfProbeLength = 0
        while (true) {
            val metadata = control
            val groupIndex = probePosition shr 3
            val shift = (probePosition and 7) shl 3
            val storedMetadata = ((metadata[groupIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or
                    (metadata[groupIndex] ushr shift)
            // A match needs bit 7 set and bit 0 clear, which holds for 128 and 254 but not for 255
            // or a full byte.
            val pertinentEntries = storedMetadata and (storedMetadata.inv() shl 7) and -0x7F7F7F7F7F7F7F80L
            if (pertinentEntries != 0L) {
                return (probePosition + (pertinentEntries.countTrailingZeroBits() shr 3)) and loadLimit
            }
            halfProbeLength += 8
            probePosition = (probePosition + halfProbeLength) and loadLimit
        }
    }

    private fun rehash() {
        val capacity = capacityMask
        // Works in place only when the mask is over 8 and size is at most 25/32 of it: mask 15
        // with 11 entries gives 352 <= 375 and stays, while 12 entries give 384 and grow.
        if (capacity > 8 && (size.toLong() * 32L).toULong() <= (capacity.toLong() * 25L).toULong()) {
            // Few live entries: clear the deleted markers in place and move entries to their groups.
            val metadata = control
            val elements = slots
            val groupCount = (capacity + 7) shr 3
            // Each full byte becomes 254, meaning live but not yet placed, and each empty or
            // deleted byte becomes 128.
            for (i in 0 until groupCount) {
                val full = metadata[i] and -0x7F7F7F7F7F7F7F80L
                metadata[i] = -0x0101010101010102L and (full.inv() + (full ushr 7))
            }
            val lastIndex = metadata.lastIndex
            metadata[lastIndex - 1] = (metadata[lastIndex - 1] and 0x00FFFFFFFFFFFFFFL) or -0x0100000000000000L
            metadata[lastIndex] = metadata[0]
            var idx = 0
            while (idx != capacity) {
                val groupIndex = idx shr 3
                val shift = (idx and 7) shl 3
                val controlByte = (metadata[groupIndex] shr shift) and 0xFFL
                // Only bytes still at 254 hold an entry waiting to be placed.
                if (controlByte == 128L || controlByte != 254L) {
                    idx++
                    continue
                }
                val unmixed = elements[idx].hashCode() * -862048943
                val hash32 = unmixed xor (unmixed shl 16)
                val h1 = hash32 ushr 7
                val target = findInsertIndex(h1)
                val start = h1 and capacity
                // If the target falls in the same eight-slot window of the probe as idx, the entry
                // stays and only gets its h2 back. For example, mask 15, start 12, idx 14 and
                // target 13 both give window 0.
                if (((target - start) and capacity) / 8 == ((idx - start) and capacity) / 8) {
                    metadata[groupIndex] = (metadata[groupIndex] and (0xFFL shl shift).inv()) or
                            ((hash32 and 0x7f).toLong() shl shift)
                    metadata[metadata.size - 1] = (metadata[0] and 0x00FFFFFFFFFFFFFFL) or Long.MIN_VALUE
                    idx++
                } else {
                    val targetGroupIndex = target shr 3
                    val targetGroup = metadata[targetGroupIndex]
                    val targetShift = (target and 7) shl 3
                    // CircuitUiEvent empty: move the entry there and leave its old slot empty.
                    if (((targetGroup shr targetShift) and 0xFFL) == 128L) {
                        metadata[targetGroupIndex] = (targetGroup and (0xFFL shl targetShift).inv()) or
                                ((hash32 and 0x7f).toLong() shl targetShift)
                        metadata[groupIndex] = (metadata[groupIndex] and (0xFFL shl shift).inv()) or (128L shl shift)
                        elements[target] = elements[idx]
                        elements[idx] = 0
                    } else {
                        // The target holds another unplaced entry, so the two values swap and idx
                        // steps back to handle the newcomer next.
                        metadata[targetGroupIndex] = ((hash32 and 0x7f).toLong() shl targetShift) or
                                (targetGroup and (0xFFL shl targetShift).inv())
                        val scratch = elements[target]
                        elements[target] = elements[idx]
                        elements[idx] = scratch
                        idx--
                    }
                    metadata[metadata.size - 1] = (metadata[0] and 0x00FFFFFFFFFFFFFFL) or Long.MIN_VALUE
                    idx++
                }
            }
            growthLeft = ProbeTables.growthLimitFor(capacityMask) - size
        } else {
            // Grows by allocating the next capacity and inserting each old full slot (byte below
            // 128); no equality check is needed because the values were already distinct.
            val newCapacity = ProbeTables.nextCapacity(capacityMask)
            val origControl = control
            val origValues = slots
            val origCapacity = capacityMask
            allocate(newCapacity)
            val newControl = control
            val newValues = slots
            val newMask = capacityMask
            for (u in 0 until origCapacity) {
                if (((origControl[u shr 3] shr ((u and 7) shl 3)) and 0xFFL) < 128L) {
                    val origValue = origValues[u]
                    val unmixed = origValue.hashCode() * -862048943
                    val hash32 = unmixed xor (unmixed shl 16)
                    val index = findInsertIndex(hash32 ushr 7)
                    val groupIndex = index shr 3
                    val shift = (index and 7) shl 3
                    val updated = (newControl[groupIndex] and (0xFFL shl shift).inv()) or
                            ((hash32 and 0x7f).toLong() shl shift)
                    newControl[groupIndex] = updated
                    newControl[(((index - 7) and newMask) + (newMask and 7)) shr 3] = updated
                    newValues[index] = origValue
                }
            }
        }
    }

    /**
     * Probes exactly as add does; reaching a 128 byte before any match means the value is absent.
     */
    fun remove(value: Int): Boolean {
        val unmixed = value.hashCode() * -862048943 // 0xcc9e2d51
        val hash32 = unmixed xor (unmixed shl 16)
        val h2 = hash32 and 0x7f
        val loadLimit = capacityMask
        var probePosition = (hash32 ushr 7) and loadLimit
        var isPresent = false
        var offset = 0
        var resultIndex = -1
        probeLoop@ while (true) {
            val metadata = control
            val groupIndex = probePosition shr 3
            val shift = (probePosition and 7) shl 3
            val group = ((metadata[groupIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or
                    (metadata[groupIndex] ushr shift)
            val matchBits = (h2 * 72340172838076673L) xor group
            var bitsMask = matchBits.inv() and (matchBits - 72340172838076673L) and -0x7F7F7F7F7F7F7F80L
            while (bitsMask != 0L) {
                val index = ((bitsMask.countTrailingZeroBits() shr 3) + probePosition) and loadLimit
                if (slots[index] == value) {
                    resultIndex = index
                    break@probeLoop
                }
                bitsMask = bitsMask and (bitsMask - 1L)
            }
            if ((group and (group.inv() shl 6) and -0x7F7F7F7F7F7F7F80L) != 0L) {
                break
            }
            offset += 8
            probePosition = (probePosition + offset) and loadLimit
        }
        if (resultIndex >= 0) {
            isPresent = true
        }
        if (isPresent) {
            eraseSlot(resultIndex)
        }
        return isPresent
    }

    /**
     * size drops but growthLeft does not rise, because the 254 marker keeps its slot until a
     * rehash.
     */
    fun eraseSlot(slot: Int) {
        size -= 1
        val metadata = control
        val capacity = capacityMask
        val groupIndex = slot shr 3
        val shift = (slot and 7) shl 3
        // Mark the slot as deleted, in its group and in the cloned group.
        val updated = (metadata[groupIndex] and (0xFFL shl shift).inv()) or (254L shl shift)
        metadata[groupIndex] = updated
        metadata[(((slot - 7) and capacity) + (capacity and 7)) shr 3] = updated
    }

    /**
     * Allocates new storage for [capacity] slots and adjusts [capacityMask] appropriately.
     */
    fun allocate(capacity: Int) {
        // A positive request is rounded by minCapacity and kept at 7 or more; zero takes
        // EMPTY_CONTROL.
        val newCapacity = if (capacity > 0) maxOf(7, ProbeTables.minCapacity(capacity)) else 0
        capacityMask = newCapacity
        val rawControl: LongArray
        if (newCapacity == 0) {
            rawControl = ProbeTables.EMPTY_CONTROL
        } else {
            // Room for one extra group that mirrors the first one.
            val groupCount = ((newCapacity + 15) and 7.inv()) shr 3
            rawControl = LongArray(groupCount)
            rawControl.fill(-9187201950435737472L, 0, groupCount)
        }
        control = rawControl
        val groupIndex = newCapacity shr 3
        val sentinel = 0xFFL shl ((newCapacity and 7) shl 3)
        // The 255 byte at index capacityMask, just past the last slot, is never chosen by
        // findInsertIndex and never stops a probe.
        rawControl[groupIndex] = (rawControl[groupIndex] and sentinel.inv()) or sentinel
        // size is subtracted because the growing rehash calls this while its entries are still to
        // be reinserted.
        growthLeft = ProbeTables.growthLimitFor(capacityMask) - size
        slots = IntArray(newCapacity)
    }

}
