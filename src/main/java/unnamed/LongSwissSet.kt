/*
 * Keeps a set of Long values in an open-addressing table. Each slot has one metadata byte, packed
 * eight to a Long in keys, beside a parallel values array. A byte of 0x80 marks an empty slot,
 * 0xFE a deleted one and 0xFF the sentinel after the last slot; any byte below 0x80 marks a full
 * slot and holds seven bits of the value's hash. insert and remove hash the value and scan eight
 * bytes at a time along a probe sequence. When growthLeft runs out, insert either rebuilds the
 * table in place or grows it through allocate.
 */
package unnamed

import kotlin.math.max
import com.slack.circuit.runtime.CircuitUiEvent

internal class LongSwissSet(initialCapacity: Int) : LongSetBase() {

    /**
     * Counts the empty slots that can still be filled before insert must rebuild or grow; filling
     * a deleted slot does not lower it.
     */
    var growthLeft = 0

    init {
        // Both fields start on the shared empty arrays, so they hold a value before allocate
        // replaces them.
        keys = ProbeTables.EMPTY_LONG_GROUP
        values = LongSetArrays.EMPTY_ELEMENTS
        if (initialCapacity < 0) {
            ErrorHelpers.raise("Capacity must be a positive value.")
        }
        allocate(ProbeTables.getCapacityForSetSize(initialCapacity))
    }

    /**
     * Returns the first empty or deleted slot on the probe sequence that starts at hash masked by
     * capacity, so insert can reuse deleted slots.
     */
    fun findEmptySlot(hash: Int): Int {
        val capacity = capacity
        var index = hash and capacity
        var groupOffset = 0

        while (true) {
            val keys = keys
            val group = index shr 3
            val shift = (index and 7) shl 3
            val next = keys[group] ushr shift
            // Reads the eight metadata bytes that start at index, even when they straddle two
            // Longs. For index 10 (group 1, shift 16), bytes 10 to 15 come from keys[1] and bytes
            // 16 and 17 from keys[2]. When shift is 0, -0 shr 63 is 0, which drops keys[group +
            // 1]; this is needed because shl 64 acts as shl 0 on a Long.
            val key = ((keys[group + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or next
            // bytes of the group that are empty or deleted
            val match = key and (key.inv() shl 7) and -0x7f7f7f7f7f7f7f80L

            // A byte matches when its top bit is set and its lowest bit is clear, so 0x80 and 0xFE
            // match while 0xFF and full bytes do not. The lowest set bit divided by 8 gives the
            // byte's offset: bit 23 means slot index + 2.
            if (match != 0L) {
                return (index + (match.countTrailingZeroBits() shr 3)) and capacity
            }

            // Each miss moves the start on by a growing step of 8, then 16, then 24 slots, wrapped
            // by the capacity mask.
            groupOffset += 8
            index = (index + groupOffset) and capacity
        }
    }

    fun allocate(capacityArg: Int) {
        // Any positive request becomes at least 7 slots; capacity is then used as a bit mask on
        // every index.
        val capacity = if (capacityArg > 0) {
            max(7, ProbeTables.nextCapacity(capacityArg))
        } else {
            0
        }
        this.capacity = capacity

        val keys = if (capacity == 0) {
            ProbeTables.EMPTY_LONG_GROUP
        } else {
            // The table needs one byte per slot plus the sentinel and eight cloned bytes, rounded
            // to whole Longs: capacity 7 gives 2 Longs and capacity 15 gives 3. The extra word
            // keeps reads of keys[group + 1] in bounds.
            val groupSize = ((capacity + 15) and 7.inv()) shr 3
            val bitGroup = LongArray(groupSize)
            // Every byte of -0x7f7f7f7f7f7f7f80L is 0x80, so every slot starts empty.
            bitGroup.fill(-0x7f7f7f7f7f7f7f80L, 0, groupSize)

            bitGroup
        }
        this.keys = keys

        // sentinel byte after the last slot
        val sentinelGroup = capacity shr 3
        // With capacity 7, the sentinel is byte 7 of keys[0], under mask 0xFF shl 56.
        val sentinelMask = 0xFFL shl ((capacity and 7) shl 3)
        keys[sentinelGroup] = (keys[sentinelGroup] and sentinelMask.inv()) or sentinelMask

        // Subtracting size keeps growthLeft right when allocate runs during a grow while the old
        // elements are still counted.
        growthLeft = ProbeTables.getMaxSetSize(this.capacity) - size
        values = LongArray(capacity)
    }

    fun insert(value: Long) {
        // Mixes the Long's hashCode. h1 picks the probe start, and the low seven bits h2 become
        // the fingerprint stored in the slot's byte.
        val hash = value.hashCode() * -862048943
        val hashNum = hash xor (hash shl 16)
        val h1 = hashNum ushr 7
        val h2 = hashNum and 0x7f
        val capacity = capacity
        var index = h1 and capacity
        var groupOffset = 0

        while (true) {
            val keys = keys
            val group = index shr 3
            val shift = (index and 7) shl 3
            val next = keys[group] ushr shift
            val key = ((keys[group + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or next
            val fingerprint = h2.toLong()
            // Multiplying by 0x0101010101010101 copies the fingerprint into all eight bytes, so
            // the xor leaves zero exactly in the bytes that match.
            val mask = key xor (fingerprint * 0x0101010101010101L)
            // bytes of the group equal to the fingerprint
            var matchBits = mask.inv() and (mask - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L

            while (true) {
                val slot: Int
                if (matchBits != 0L) {
                    slot = (index + (matchBits.countTrailingZeroBits() shr 3)) and capacity
                    // A fingerprint match can belong to another value with the same seven hash
                    // bits. So the stored value is compared, and on a mismatch the lowest match
                    // bit is cleared before the next candidate is tried.
                    if (values[slot] != value) {
                        matchBits = matchBits and (matchBits - 1)
                        continue
                    }
                } else {
                    // no empty slot in this group: keep probing
                    if ((key.inv() shl 6 and key and -0x7f7f7f7f7f7f7f80L) == 0L) {
                        groupOffset += 8
                        index = (index + groupOffset) and capacity
                        break
                    }

                    // An empty byte in this group proves value is absent, so the first empty or
                    // deleted slot from h1 is chosen.
                    var emptySlot = findEmptySlot(h1)

                    // The table is rebuilt only when no growth is left and the chosen slot is not
                    // a deleted one; reusing a deleted slot (254) needs no new room.
                    if (growthLeft == 0 && ((this.keys[emptySlot shr 3] shr ((emptySlot and 7) shl 3)) and 0xFFL) != 254L) {
                        val rehashCapacity = this.capacity

                        // The table is rebuilt in place when capacity exceeds 8 and size is at
                        // most 25/32 of capacity; otherwise it grows. With capacity 15, size 11
                        // gives 352 <= 375 and rebuilds in place, while size 12 gives 384 and
                        // grows. ULong keeps the products from overflowing.
                        if (rehashCapacity > 8 && size.toULong() * 32u <= rehashCapacity.toULong() * 25u) {
                            val keysGroup = this.keys
                            val groupCapacity = this.capacity
                            val valuesGroup = values
                            val numGroups = (groupCapacity + 7) shr 3

                            //converting deleted to EMPTY
                            //converting full to deleted
                            for (i in 0 until numGroups) {
                                val fullBits = keysGroup[i] and -0x7f7f7f7f7f7f7f80L
                                // For a byte with its top bit set (empty, deleted or sentinel),
                                // this gives 0x7F + 0x01 = 0x80. For a full byte it gives 0xFF,
                                // which the 0xFE mask turns into 0xFE. No byte carries into the
                                // next.
                                keysGroup[i] = -0x101010101010102L and (fullBits.inv() + (fullBits ushr 7))
                            }

                            val lastIndex = keysGroup.lastIndex
                            val beforeLast = lastIndex - 1
                            // The conversion also cleared the sentinel, so byte 7 of the
                            // second-to-last Long, the byte after the last slot, is set back to
                            // 0xFF; the last Long then clones group 0.
                            keysGroup[beforeLast] = (keysGroup[beforeLast] and 0xFFFFFFFFFFFFFFL) or -0x100000000000000L
                            keysGroup[lastIndex] = keysGroup[0]

                            var i = 0
                            while (i != groupCapacity) {
                                val slotGroup = i shr 3
                                val groupValue = keysGroup[slotGroup]
                                val slotShift = (i and 7) shl 3
                                val slotMeta = (groupValue shr slotShift) and 0xFFL

                                // only slots that were full before the conversion are moved
                                if (slotMeta == 128L || slotMeta != 254L) {
                                    i++
                                    continue
                                }

                                val elementHash = valuesGroup[i].hashCode() * -862048943
                                val elementHashNum = elementHash xor (elementHash shl 16)
                                val elementH1 = elementHashNum ushr 7
                                val probeOffset = findEmptySlot(elementH1)
                                // Positions are measured from probeIndex within the mask and
                                // divided by 8 to get probe groups. With capacity 15, probeIndex
                                // 5, slot 9 and target 6, both fall in group 0.
                                val probeIndex = elementH1 and groupCapacity

                                // the element already sits in the first probe group it would land in
                                if (((probeOffset - probeIndex) and groupCapacity) / 8 == ((i - probeIndex) and groupCapacity) / 8) {
                                    // An element that stays put only needs its fingerprint written
                                    // back over the 254 mark. The last Long is then refreshed from
                                    // group 0, with its top byte set to 0x80.
                                    keysGroup[slotGroup] = ((elementHashNum and 0x7f).toLong() shl slotShift) or
                                        (keysGroup[slotGroup] and (0xFFL shl slotShift).inv())
                                    keysGroup[keysGroup.size - 1] = (keysGroup[0] and 0xFFFFFFFFFFFFFFL) or Long.MIN_VALUE
                                    i++
                                    continue
                                }

                                val probeGroup = probeOffset shr 3
                                val probeValue = keysGroup[probeGroup]
                                val probeSegOffset = (probeOffset and 7) shl 3

                                // check if probe index is an empty key
                                if (((probeValue shr probeSegOffset) and 0xFFL) == 128L) {
                                    keysGroup[probeGroup] = (probeValue and (0xFFL shl probeSegOffset).inv()) or
                                        ((elementHashNum and 0x7f).toLong() shl probeSegOffset)
                                    keysGroup[slotGroup] = (keysGroup[slotGroup] and (0xFFL shl slotShift).inv()) or (128L shl slotShift)
                                    // The target was empty, so the element moves there and its old
                                    // slot becomes empty (128).
                                    valuesGroup[probeOffset] = valuesGroup[i]
                                    valuesGroup[i] = 0L
                                } else {
                                    // A target still marked 254 holds an element that has not been
                                    // placed yet. The two are swapped, and slot i, still marked
                                    // 254, is examined again.
                                    keysGroup[probeGroup] = ((elementHashNum and 0x7f).toLong() shl probeSegOffset) or
                                        (probeValue and (0xFFL shl probeSegOffset).inv())
                                    val futureValue = valuesGroup[probeOffset]
                                    valuesGroup[probeOffset] = valuesGroup[i]
                                    valuesGroup[i] = futureValue

                                    //recalculate current index
                                    i--
                                }

                                // Keeps the last Long in step with group 0 after every write that
                                // may have touched it.
                                keysGroup[keysGroup.size - 1] = (keysGroup[0] and 0xFFFFFFFFFFFFFFL) or Long.MIN_VALUE
                                i++
                            }

                            // The deleted marks are gone, so growthLeft is recomputed from the
                            // unchanged size.
                            growthLeft = ProbeTables.getMaxSetSize(this.capacity) - size
                        } else {
                            // To grow, allocate replaces keys, values, capacity and growthLeft.
                            // Each full old slot (byte below 128) is then placed by findEmptySlot,
                            // which now probes the new table.
                            val newCapacity = ProbeTables.capacityForRehash(this.capacity)
                            val oldKeys = this.keys
                            val oldValues = values
                            val oldCapacity = this.capacity
                            allocate(newCapacity)
                            val newKeys = this.keys
                            val newValues = values
                            val newCap = this.capacity

                            for (i in 0 until oldCapacity) {
                                // if it is a full key
                                if (((oldKeys[i shr 3] shr ((i and 7) shl 3)) and 0xFFL) < 128L) {
                                    val element = oldValues[i]
                                    val elementHash = element.hashCode() * -862048943
                                    val elementHashNum = elementHash xor (elementHash shl 16)
                                    val target = findEmptySlot(elementHashNum ushr 7)
                                    val targetGroup = target shr 3
                                    val targetShift = (target and 7) shl 3
                                    val meta = (newKeys[targetGroup] and (0xFFL shl targetShift).inv()) or
                                        ((elementHashNum and 0x7f).toLong() shl targetShift)
                                    newKeys[targetGroup] = meta
                                    // Writes the whole word again at its mirror position. Capacity
                                    // 15, target 3: ((3-7) and 15) + 7 = 19, long 2. CircuitUiEvent 10:
                                    // long 1, its own word.
                                    newKeys[(((target - 7) and newCap) + (newCap and 7)) shr 3] = meta
                                    newValues[target] = element
                                }
                            }
                        }

                        // The table has changed, so the slot found before no longer applies.
                        emptySlot = findEmptySlot(h1)
                    }

                    size++
                    val keysGroup = this.keys
                    val slotGroup = emptySlot shr 3
                    val groupValue = keysGroup[slotGroup]
                    val slotShift = (emptySlot and 7) shl 3
                    // Only an empty slot uses up growth; reusing a deleted slot leaves growthLeft
                    // as it is.
                    growthLeft -= if (((groupValue shr slotShift) and 0xFFL) == 128L) 1 else 0
                    val currentCapacity = this.capacity
                    val meta = (groupValue and (0xFFL shl slotShift).inv()) or (fingerprint shl slotShift)
                    keysGroup[slotGroup] = meta
                    // keep the cloned bytes at the end of the table in sync
                    keysGroup[(((emptySlot - 7) and currentCapacity) + (currentCapacity and 7)) shr 3] = meta
                    slot = emptySlot
                }

                // For a value already present this writes the same number again, so a duplicate
                // leaves size unchanged.
                values[slot] = value
                return
            }
        }
    }

    /**
     * Looks value up with the same hash and probe sequence as insert. The search stops at a group
     * holding an empty byte, since the value cannot lie further on.
     */
    fun remove(value: Long) {
        val hash = value.hashCode() * -862048943
        val rawHash = hash xor (hash shl 16)

        val fingerprint = rawHash and 0x7f

        val capacity = capacity
        var index = (rawHash ushr 7) and capacity
        var groupOffset = 0

        while (true) {
            val keys = keys
            val group = index shr 3
            val shift = (index and 7) shl 3
            val next = keys[group] ushr shift
            val key = ((keys[group + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or next
            val mask = (fingerprint * 0x0101010101010101L) xor key
            var matchBits = mask.inv() and (mask - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L

            while (true) {
                val slot: Int
                if (matchBits != 0L) {
                    slot = ((matchBits.countTrailingZeroBits() shr 3) + index) and capacity
                    if (values[slot] != value) {
                        matchBits = matchBits and (matchBits - 1)
                        continue
                    }
                } else {
                    if ((key and (key.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) == 0L) {
                        groupOffset += 8
                        index = (index + groupOffset) and capacity
                        break
                    }
                    // Not found: slot -1 makes the method return with nothing changed.
                    slot = -1
                }

                if (slot >= 0) {
                    // The slot gets a deleted mark (254) rather than an empty one, so later values
                    // on this probe path stay reachable; growthLeft is not restored.
                    size--
                    val keysGroup = this.keys
                    val currentCapacity = this.capacity
                    val slotGroup = slot shr 3
                    val slotShift = (slot and 7) shl 3
                    // mark the slot as deleted
                    val meta = (keysGroup[slotGroup] and (0xFFL shl slotShift).inv()) or (254L shl slotShift)
                    keysGroup[slotGroup] = meta
                    // Mirror write to the cloned bytes, as in insert.
                    keysGroup[(((slot - 7) and currentCapacity) + (currentCapacity and 7)) shr 3] = meta
                }
                return
            }
        }
    }
}
