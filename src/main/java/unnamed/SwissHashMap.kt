/*
 * An Int-keyed open-addressing hash table that keeps one control byte per slot, packed eight to a
 * Long, and scans eight slots per probe step. A scrambled hash gives a start slot and a 7-bit tag.
 * A control byte holds the tag for a full slot, 128 for empty, 254 for a removed entry and 0xFF
 * for the sentinel, and the first bytes are mirrored after the sentinel so a window never wraps.
 * putValue relies on findOrPrepareSlot, which rebuilds in place or at a larger size once
 * growthLeft runs out. getValue probes the same way and hands a hit to removeSlot.
 */
package unnamed

/**
 * The top bit of each of a word's eight bytes; as a number it equals the fill constant in clear
 * and allocateSlots, which sets every byte to 128.
 */
private const val HIGH_BITS = -0x7F7F7F7F7F7F7F80L

internal class SwissHashMap<V>(
    capacity: Int = 6,
) : AbstractHashTable<V>() {
    /**
     * Empty slots that may still be claimed; only claiming a 128 slot lowers it, and clear,
     * allocateSlots and compaction reset it to growthLimit minus entryCount.
     */
    @JvmField
    var growthLeft: Int = 0

    init {
        control = ProbeTables.EMPTY_CONTROL
        keys = EmptyIntArrays.EMPTY_INTS
        values = ContainerArrays.EMPTY_OBJECTS
        if (capacity < 0) {
            ArgumentChecks.fail("Capacity must be a positive value.")
        }
        allocateSlots(ProbeTables.capacityFor(capacity))
    }

    fun clear() {
        entryCount = 0
        val ctrl = control
        if (ctrl !== ProbeTables.EMPTY_CONTROL) {
            // Every control byte becomes 128; the following lines put back the 0xFF sentinel at
            // byte capacityMask, which the fill overwrote.
            ArrayUtils.fillLongs(ctrl, -9187201950435737472L)
            val sentinelControl = control
            val mask = capacityMask
            val leftClamp = mask shr 3
            val sentinel = 0xFFL shl ((mask and 7) shl 3)
            sentinelControl[leftClamp] = sentinelControl[leftClamp] and sentinel.inv() or sentinel
        }
        ArrayUtils.fillObjects(0, capacityMask, null, values)
        growthLeft = ProbeTables.growthLimit(capacityMask) - entryCount
    }

    /**
     * Returns the slot holding key, or claims a new one. A new slot gets the key's tag and
     * entryCount grows, but keys and values are not written, so the caller must fill both, as
     * putValue does.
     */
    fun findOrPrepareSlot(key: Int): Int {
        // Int.hashCode is the int itself, so the key is scrambled by a multiply and an xor with
        // its own left shift. Bits 7 and up choose the start slot and the low 7 bits become the
        // tag, so a full byte is always below 128.
        val hash = key.hashCode() * -862048943
        val mixed = hash xor (hash shl 16)
        val slotHash = mixed ushr 7
        val controlByte = mixed and 0x7F
        var index = slotHash and capacityMask
        var stride = 0

        while (true) {
            val ctrl = control
            val rightClamp = index shr 3
            val shift = (index and 7) shl 3
            val lo = ctrl[rightClamp] ushr shift
            // The window is the eight bytes from index on, spliced from two words. At index 10,
            // word 1 shifted right by 16 gives bytes 10–15 and word 2 shifted left by 48 gives
            // 16–17. The sign mask zeroes that second part when shift is 0, because a Long shift
            // by 64 acts as a shift by 0.
            val hiShift = (ctrl[rightClamp + 1] shl (64 - shift)) and ((-shift).toLong() shr 63)
            val window = hiShift or lo
            // Multiplying by this constant copies the tag into all eight bytes, so the xor leaves
            // a zero byte wherever a slot's tag matches.
            val controlWord = window xor (controlByte.toLong() * 72340172838076673L)

            // Flags the top bit of each zero byte; a borrow can also flag a byte next to a true
            // match, which is why the key is compared before returning.
            var matchMask = (controlWord.inv() and (controlWord - 72340172838076673L)) and HIGH_BITS
            while (matchMask != 0L) {
                // Trailing zeros divided by 8 give the byte offset in the window: a lowest flag at
                // bit 23 means offset 2.
                val trailing = java.lang.Long.numberOfTrailingZeros(matchMask) shr 3
                val matchIndex = (index + trailing) and capacityMask

                if (keys[matchIndex] == key) {
                    return matchIndex
                }
                matchMask = matchMask and (matchMask - 1L)
            }

            // Flags bytes whose top bit is set and whose bit 1 is clear, and among control values
            // only 128 qualifies: an empty slot ends the search, while 254 and 0xFF do not.
            val isMISEntry = window.inv() shl 6 and window
            val terminator = isMISEntry and HIGH_BITS
            if (terminator != 0L) {
                var targetIndex = findEmptySlot(slotHash)

                // With no growth left, an empty slot can be claimed only after a rebuild, but a
                // 254 target is reused without one.
                if (growthLeft == 0) {
                    val ctrlValue = (control[targetIndex shr 3] shr ((targetIndex and 7) shl 3)) and 0xFFL
                    if (ctrlValue != 254L) {
                        val originalMask = capacityMask
                        var canCompact = false

                        if (originalMask > 8) {
                            val totalEntries = entryCount.toLong()
                            // Compacts rather than grows when entries are at most 25/32 of
                            // capacityMask. With mask 31, 31 × 25 = 775, so 24 entries (768)
                            // compact and 25 (800) grow.
                            if ((totalEntries * 32L).toULong() <= (originalMask * 25L).toULong()) {
                                canCompact = true

                                val localControl = control
                                val localCapacityMask = capacityMask
                                val localKeys = keys
                                val localValues = values

                                // Turn deleted slots into empty ones and full slots into deleted ones
                                val ctrlWords = (localCapacityMask + 7) shr 3
                                var offset = 0
                                while (offset != ctrlWords) {
                                    val c = localControl[offset] and HIGH_BITS
                                    // Per byte, with no carry between bytes: a byte with its top
                                    // bit set gives 0x7F + 1 = 0x80, and a full byte gives 0xFF +
                                    // 0, masked to 0xFE.
                                    localControl[offset] = (c.inv() + (c ushr 7)) and 0xFEFEFEFEFEFEFEFEuL.toLong()
                                    offset++
                                }
                                // Writes 0xFF, the sentinel value allocateSlots uses, into the top
                                // byte of the next-to-last word, which the conversion left at
                                // 0x80, then refreshes the last word from word 0.
                                localControl[localControl.lastIndex - 1] =
                                    (localControl[localControl.lastIndex - 1] and 0x00FFFFFFFFFFFFFFu.toLong()) or
                                            0xFF00000000000000u.toLong()
                                localControl[localControl.lastIndex] = localControl[0]

                                var i = 0
                                while (i != localCapacityMask) {
                                    val byteIndex = i shr 3
                                    val cWord = localControl[byteIndex]
                                    val cShift = (i and 7) shl 3
                                    val cByte = (cWord shr cShift) and 0xFFL

                                    // Only bytes at 254, entries still waiting for a new place,
                                    // are handled; placed entries, 128 and 0xFF are skipped.
                                    if (cByte == 128L || cByte != 254L) {
                                        i++
                                        continue
                                    }

                                    val iKey = localKeys[i]
                                    val iHash = iKey.hashCode() * -862048943
                                    val iDist = iHash xor (iHash shl 16)
                                    val iH1 = iDist ushr 7
                                    val newSlot = findEmptySlot(iH1)
                                    val iHash1 = iH1 and localCapacityMask

                                    // Entry stays in its probe group: only restore its control byte
                                    if (((newSlot - iHash1) and localCapacityMask) / 8 == ((i - iHash1) and localCapacityMask) / 8) {
                                        localControl[byteIndex] =
                                            ((iDist and 0x7F).toLong() shl cShift) or
                                                ((0xFFL shl cShift).inv() and localControl[byteIndex])

                                        localControl[localControl.lastIndex] =
                                            (localControl[0] and 0x00FFFFFFFFFFFFFFu.toLong()) or Long.MIN_VALUE
                                        i++
                                        continue
                                    }

                                    val newSlotByte = newSlot shr 3
                                    val newSlotShift = (newSlot and 7) shl 3
                                    val newSlotCtrl = localControl[newSlotByte]
                                    val newSlotValue = (newSlotCtrl shr newSlotShift) and 0xFFL

                                    // The free slot is empty, so the entry moves there and its old
                                    // slot becomes 128, keeping keys and values in line with the
                                    // control bytes.
                                    if (newSlotValue == 128L) {
                                        localControl[newSlotByte] =
                                            ((0xFFL shl newSlotShift).inv() and newSlotCtrl) or
                                                ((iDist and 0x7F).toLong() shl newSlotShift)

                                        localControl[byteIndex] =
                                            (localControl[byteIndex] and (0xFFL shl cShift).inv()) or
                                                (128L shl cShift)

                                        localKeys[newSlot] = localKeys[i]
                                        localKeys[i] = 0
                                        localValues[newSlot] = localValues[i]
                                        localValues[i] = null
                                    } else {
                                        localControl[newSlotByte] =
                                            ((iDist and 0x7F).toLong() shl newSlotShift) or
                                                ((0xFFL shl newSlotShift).inv() and newSlotCtrl)

                                        val tempKey = localKeys[newSlot]
                                        localKeys[newSlot] = localKeys[i]
                                        localKeys[i] = tempKey

                                        val tempValue = localValues[newSlot]
                                        localValues[newSlot] = localValues[i]
                                        localValues[i] = tempValue

                                        // Re-examine the entry that was swapped into this slot
                                        i--
                                    }
                                    // After each byte change, the trailing copy of word 0 is
                                    // refreshed, with its top byte forced to 128, so windows
                                    // reaching past the end read current bytes.
                                    localControl[localControl.lastIndex] =
                                        (localControl[0] and 0x00FFFFFFFFFFFFFFu.toLong()) or Long.MIN_VALUE
                                    i++
                                }
                                growthLeft = ProbeTables.growthLimit(capacityMask) - entryCount
                            }
                        }

                        if (!canCompact) {
                            // The old arrays are kept in locals while allocateSlots installs
                            // larger ones, then every full slot is reinserted.
                            val newCapacity = ProbeTables.doubleCapacity(originalMask)

                            val oldControl = control
                            val oldKeys = keys
                            val oldValues = values
                            val oldMask = capacityMask

                            allocateSlots(newCapacity)

                            val newControl = control
                            val newKeys = keys
                            val newValues = values
                            val newMask = capacityMask

                            var i = 0
                            while (i != oldMask) {
                                val oldCtrl = (oldControl[i shr 3] shr ((i and 7) shl 3)) and 0xFFL
                                // Only full bytes (below 128) move. The keys are distinct, so each
                                // goes to the first free slot without a key comparison, and
                                // entryCount already counts them.
                                if (oldCtrl < 128L) {
                                    val k = oldKeys[i]
                                    val newHash = k.hashCode() * -862048943
                                    val newDist = newHash xor (newHash shl 16)
                                    val sIdx = findEmptySlot(newDist ushr 7)
                                    val bIdx = sIdx shr 3
                                    val sh = (sIdx and 7) shl 3

                                    val m = (255L shl sh).inv()
                                    val mapped = (newControl[bIdx] and m) or ((newDist and 0x7F).toLong() shl sh)
                                    newControl[bIdx] = mapped
                                    // Keep the cloned tail bytes in sync
                                    newControl[(((sIdx - 7) and newMask) + (newMask and 7)) shr 3] = mapped

                                    newKeys[sIdx] = k
                                    newValues[sIdx] = oldValues[i]
                                }
                                i++
                            }
                        }

                        targetIndex = findEmptySlot(slotHash)
                    }
                }

                entryCount++
                val targetWord = targetIndex shr 3
                val targetCtrl = control[targetWord]
                val targetShift = (targetIndex and 7) shl 3
                // Only an empty (128) slot uses up growth; reusing a 254 slot leaves growthLeft as
                // it is.
                growthLeft -= if (((targetCtrl shr targetShift) and 0xFFL) != 128L) 0 else 1

                val prepMask = capacityMask
                val preparedControl =
                    (targetCtrl and (0xFFL shl targetShift).inv()) or (controlByte.toLong() shl targetShift)

                control[targetWord] = preparedControl
                // Copies the whole word to the word holding the index's mirror. With mask 15,
                // index 3 gives ((3-7) and 15) + 7 = 19, word 2 after the sentinel, while index 12
                // gives 12, its own word.
                control[(((targetIndex - 7) and prepMask) + (prepMask and 7)) shr 3] = preparedControl

                return targetIndex
            }

            // The stride grows by 8 each round, so with mask 63 a probe from 0 visits 0, 8, 24, 48
            // and then (48+32) and 63 = 16.
            stride += 8
            index = (index + stride) and capacityMask
        }
    }

    fun findEmptySlot(slotHash: Int): Int {
        val mask = capacityMask
        var index = slotHash and mask
        var step = 0

        while (true) {
            val ctrl = control
            val pos = index
            val rightClamp = pos shr 3
            val shift = (pos and 7) shl 3
            val lo = ctrl[rightClamp] ushr shift
            val hiShift = (ctrl[rightClamp + 1] shl (64 - shift)) and ((-shift).toLong() shr 63)
            val word = hiShift or lo
            // Flags bytes with the top bit set and bit 0 clear, which matches 128 and 254 but not
            // 0xFF or a tag, so a deleted slot can be returned for reuse.
            val emptyBits = word and (word.inv() shl 7) and HIGH_BITS

            if (emptyBits != 0L) {
                val trailing = java.lang.Long.numberOfTrailingZeros(emptyBits) shr 3
                return (pos + trailing) and mask
            }

            step += 8
            index = (pos + step) and mask
        }
    }

    fun allocateSlots(requestedCapacity: Int) {
        val maxCap = if (requestedCapacity > 0) maxOf(7, ProbeTables.roundUpCapacity(requestedCapacity)) else 0
        capacityMask = maxCap

        val newControl: LongArray
        if (maxCap == 0) {
            newControl = ProbeTables.EMPTY_CONTROL
        } else {
            // The byte count is the slot count plus 15, rounded down to a multiple of 8. For 15
            // slots, 30 rounds to 24 bytes: slots 0–14, the sentinel at 15, and 16–23 for the
            // mirrored first bytes.
            val paddedBits: Int = maxCap + 15 and 7.inv()
            val controlSize = paddedBits shr 3

            newControl = LongArray(controlSize)
            newControl.fill(-9187201950435737472L, 0, controlSize)
        }
        control = newControl

        // Mark the sentinel byte that ends the probe sequence
        val pos = maxCap shr 3
        val sentinel = 0xFFL shl ((maxCap and 7) shl 3)
        newControl[pos] = newControl[pos] and sentinel.inv() or sentinel

        growthLeft = ProbeTables.growthLimit(capacityMask) - entryCount

        val n = maxCap
        keys = IntArray(n)
        values = arrayOfNulls<Any?>(n)
    }

    /**
     * Probes as findOrPrepareSlot does. A key match is passed to removeSlot, whose result is
     * returned, and a miss ends at the first group with an empty byte, giving null.
     */
    fun getValue(key: Int): V? {
        val hash = key.hashCode() * -862048943
        val mixed = hash xor (hash shl 16)
        val controlByte = mixed and 0x7F
        val mask = capacityMask
        var index = (mixed ushr 7) and mask

        var step = 0

        while (true) {
            val ctrl = control
            val pos = index
            val rightClamp = pos shr 3
            val shift = (pos and 7) shl 3
            val lo = ctrl[rightClamp] ushr shift
            val hiShift = (ctrl[rightClamp + 1] shl (64 - shift)) and ((-shift).toLong() shr 63)
            val window = hiShift or lo
            val controlWord = (controlByte.toLong() * 72340172838076673L) xor window
            var matchMask = (controlWord.inv() and (controlWord - 72340172838076673L)) and HIGH_BITS

            while (matchMask != 0L) {
                val trailing = java.lang.Long.numberOfTrailingZeros(matchMask) shr 3
                val matchIndex = (pos + trailing) and mask

                if (keys[matchIndex] == key) {
                    return removeSlot(matchIndex)
                }
                matchMask = matchMask and (matchMask - 1L)
            }

            val empties = window and (window.inv() shl 6)
            val emptyBits = empties and HIGH_BITS

            if (emptyBits == 0L) {
                step += 8
                index = (pos + step) and mask
            } else break
        }

        return null
    }

    /**
     * Marks the slot 254 rather than 128 so that probes for keys placed beyond it keep going. It
     * also mirrors the word, clears the value and lowers entryCount, but leaves the key and
     * growthLeft unchanged. The slot must hold an entry.
     */
    @Suppress("UNCHECKED_CAST")
    fun removeSlot(index: Int): V? {
        entryCount--

        val localControl = control
        val localMask = capacityMask
        val shift = (index and 7) shl 3
        val bitField = (0xFFL shl shift).inv()
        val replacement = (localControl[index shr 3] and bitField) or (254L shl shift)

        localControl[index shr 3] = replacement
        localControl[(((index - 7) and localMask) + (localMask and 7)) shr 3] = replacement

        val removed = values[index]
        values[index] = null

        return removed as V?
    }

    fun putValue(key: Int, value: V?) {
        val slotIndex = findOrPrepareSlot(key)

        keys[slotIndex] = key
        values[slotIndex] = value
    }
}
