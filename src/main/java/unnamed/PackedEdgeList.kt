/*
 * Keeps a growable flat list of entries, three longs each, where an entry's key field links it to
 * an earlier entry's id. insert appends an entry and, when given a key, records on the nearest
 * earlier entry with that id how many entries ahead the new one sits. shiftRange follows those
 * links with an explicit stack held in scratch to move the coordinates of linked entries, while
 * setFlag and visitEntry look an entry up by id. entries and scratch must be assigned before any
 * call and are regrown together.
 */
package unnamed

/**
 * Stores three longs per entry: two packed coordinate pairs and a bitfield holding
 * flags (bits 60-63), a read count (bits 50-59), a key (bits 25-49) and an id (bits 0-24).
 */
class PackedEdgeList {
    lateinit var entries: LongArray

    lateinit var scratch: LongArray

    /**
     * Count of longs in use, not of entries: each insert adds 3, so entry n starts at index 3n.
     */
    var size: Int =
        0

    fun insert(
        id: Int,
        fromA: Int,
        fromB: Int,
        toA: Int,
        toB: Int,
        key: Int =
            -1,
        flagA: Boolean,
        flagB: Boolean,
        flagC: Boolean,
        startIndex: Int =
            -1
    ) {
        var bitfields: LongArray = entries
        val baseIndex: Int = size
        size = baseIndex + 3

        // Grows both arrays when the new size reaches the current length, doubling or jumping
        // straight to size if doubling is too small, and keeps scratch the same length as entries.
        if (bitfields.size <= size) {
            var capacity: Int = bitfields.size * 2
            if (size > capacity) {
                capacity = size
            }
            entries = bitfields.copyOf(capacity)
            scratch = scratch.copyOf(capacity)
        }
        bitfields = entries

        // Pack the two coordinate pairs of the new entry
        bitfields[baseIndex] =
            fromA.toLong() shl 32 or (fromB.toLong() and 0xffffffffL)
        bitfields[baseIndex + 1] =
            toA.toLong() shl 32 or (toB.toLong() and 0xffffffffL)

        // Bit pack the entry data into a long
        val maxCycles: Int =
            0.coerceAtMost(1023)

        // Bit 60 is set on every new entry; key and id keep only their low 25 bits, so the default
        // key of -1 fills bits 25-49 with ones.
        bitfields[baseIndex + 2] =
            ((if (flagC) 1L else 0L) shl 63) or
                ((if (flagB) 1L else 0L) shl 62) or
                ((if (flagA) 1L else 0L) shl 61) or
                (0x1000000000000000L) or
                (maxCycles.toLong() shl 50) or
                (key.and(0x1ffffff)
                    .toLong() shl 25) or
                id.and(0x1ffffff).toLong()

        // Scans backward from the previous entry, or from startIndex read as an entry's first
        // index, for the nearest entry whose id equals the key; only that entry is updated before
        // returning.
        if (key >= 0) {
            var scanIndex: Int =
                if (startIndex == -1) baseIndex - 3 else startIndex
            val packedKeyVal: Int =
                key.and(0x1ffffff)

            while (scanIndex >= 0) {
                if (bitfields[scanIndex + 2].and(
                        0x1ffffffL
                    ).toInt() == packedKeyVal
                ) {

                    // Record how many entries lie between the match and the new entry
                    val remaining: Int =
                        (baseIndex - scanIndex) / 3

                    // For example, a match at index 3 and a new entry at 12 store (12 - 3) / 3 = 3
                    // in bits 50-59; larger gaps are stored as 1023.
                    bitfields[scanIndex + 2] =
                        (bitfields[scanIndex + 2] and
                            EdgeConstants.CLEAR_READS_MASK) or
                            (remaining.coerceAtMost(1023)
                                .toLong() shl 50)
                    return
                }
                scanIndex =
                    scanIndex - 3
            }
        }
    }

    /**
     * Finds the first entry whose id matches and turns bits 63 and 60 both on or both off; the
     * 0x6FFFFFFFFFFFFFFF mask clears exactly those two and keeps bits 61, 62 and the rest. An
     * unknown id changes nothing.
     */
    fun setFlag(id: Int, value: Boolean) {
        val mask: Int = id.and(0x1ffffff)
        val bitfields: LongArray = entries
        var i = 0
        while (i < bitfields.size - 2 && i < size) {
            if (bitfields[i + 2].and(0x1ffffffL).toInt() == mask) {
                bitfields[i + 2] = ((if (value) 1L else 0L) shl 63) or
                        (if (value) 1L shl 60 else 0L) or
                        (bitfields[i + 2] and 0x6FFFFFFFFFFFFFFF)
                return
            }
            i = i + 3
        }
    }

    /**
     * The starting cursor uses an entry's bitfield layout: source id in bits 0-24, first index in
     * bits 25-49 and entry count in bits 50-59.
     */
    fun shiftRange(highDelta: Int, lowDelta: Int, entry: Long) {
        val bitfields: LongArray = entries
        val stack: LongArray = scratch
        var size = 1
        stack[0] = entry

        while (size > 0) {
            val cursor: Long = stack[--size]
            val source: Int = cursor.and(0x1ffffffL).toInt()
            var i: Int = cursor.ushr(25).toInt().and(0x1ffffff)
            val remaining: Int = cursor.ushr(50).toInt().and(0x3ff)
            // A count of 1023 scans to the end of the list; otherwise it covers that many entries,
            // e.g. start 6 with count 3 covers indices 6, 9 and 12.
            val bound: Int =
                if (remaining == 1023) this.size else i + remaining * 3

            if (i < 0) break

            var j = i
            while (j < bitfields.size - 2 && j < bound) {
                val meta: Long = bitfields[j + 2]
                // Matches entries whose key field equals the source id.
                if (meta.ushr(25).toInt().and(0x1ffffff) == source) {
                    val fromA: Long = bitfields[j]
                    val fromB: Long = bitfields[j + 1]
                    // Adds highDelta to the upper and lowDelta to the lower 32-bit half of both
                    // coordinate words; each half wraps within 32 bits without carrying into the
                    // other.
                    bitfields[j] = (fromA.toInt() + lowDelta).toLong()
                        .and(0xffffffffL) or ((fromA.ushr(32).toInt() + highDelta).toLong() shl 32)
                    bitfields[j + 1] = (fromB.toInt() + lowDelta).toLong()
                        .and(0xffffffffL) or ((fromB.ushr(32).toInt() + highDelta).toLong() shl 32)
                    // Bit 60 is only ORed here, so a set bit 60 stays set even when bit 63 is
                    // clear.
                    bitfields[j + 2] =
                        meta or (meta.shr(63) and 1L shl 60) // copy the top flag into bit 60
                    // A matched entry with a recorded count is pushed as a new cursor whose source
                    // is its own id and whose start is the index just after it, so entries linked
                    // to it are shifted too.
                    if (meta.ushr(50).toInt()
                            .and(0x3ff) > 0
                    ) {
                        stack[size++] =
                            meta.and(EdgeConstants.CLEAR_KEY_MASK) or ((j + 3).and(0x1ffffff).toLong() shl 25)
                    }
                }
                j += 3
            }
        }
    }

    /**
     * Calls visitor with fromA, fromB, toA and toB of the first entry whose id matches, each half
     * read back as a signed Int; with an unknown id the visitor is never called.
     */
    inline fun visitEntry(id: Int, visitor: (Int, Int, Int, Int) -> Unit) {
        val mask: Int = id.and(0x1ffffff)
        val bitfields: LongArray = entries
        var i = 0
        while (i < bitfields.size - 2 && i < size) {
            if (bitfields[i + 2].and(0x1ffffffL).toInt() == mask) {
                val fromBits: Long = bitfields[i]
                val toBits: Long = bitfields[i + 1]

                visitor(
                    fromBits.ushr(32).toInt(),
                    fromBits.toInt(),
                    toBits.ushr(32).toInt(),
                    toBits.toInt()
                )
                return
            }
            i = i + 3
        }
    }
}
