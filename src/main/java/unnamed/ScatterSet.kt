/*
 * Open-addressing hash set that gives each slot one metadata byte, packed eight to a Long, beside
 * a parallel elements array. Lookup splits the mixed hash into a 7-bit tag and a start slot. It
 * compares eight tags at a time with word-wide bit tricks and checks real equality only on tag
 * matches. equals, hashCode and toString walk the metadata words the same way and visit only bytes
 * below 0x80.
 */
package unnamed

private const val BitmaskLsb: Long = 0x0101010101010101L
private const val BitmaskMsb: Long = -0x7f7f7f7f7f7f7f80L

abstract class ScatterSet<E> {
    /**
     * A full slot holds a byte below 0x80, equal to its element's 7-bit tag; slot k is byte k mod
     * 8 of word k / 8, lowest byte first.
     */
    lateinit var metadata: LongArray

    /**
     * Indexed by slot number, so word i byte j pairs with elements[i * 8 + j].
     */
    lateinit var elements: Array<Any?>

    /**
     * contains ANDs probe offsets with this value, so it acts as the slot index mask.
     */
    var capacity: Int = 0

    var size: Int = 0

    operator fun contains(element: E): Boolean {
        val hash = (element?.hashCode() ?: 0) * -862048943
        val spread = hash xor (hash shl 16)
        // The low 7 bits form the tag compared with metadata bytes, and the bits above them pick
        // the first slot to probe.
        val hash2 = spread and 0x7f
        val probeMask = capacity
        var probeOffset = (spread ushr 7) and probeMask
        var probeIndex = 0
        while (true) {
            val metadata = metadata
            val slotIndex = probeOffset shr 3
            // Eight bytes starting mid-word are joined from the tail of this word and the head of
            // the next. When bitOffset is 0, a JVM shift by 64 acts as a shift by 0, so the sign
            // mask drops that part. The read needs a word past the last slot's word.
            val bitOffset = (probeOffset and 7) shl 3
            // The 8 metadata bytes of the group starting at probeOffset
            val group = ((metadata[slotIndex + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63)) or
                (metadata[slotIndex] ushr bitOffset)
            // Bytes equal to the tag become zero. The next line sets the high bit of each zero
            // byte, but a borrow can also flag a neighbour, so equality is still checked.
            val matches = (hash2 * BitmaskLsb) xor group
            var candidates = matches.inv() and (matches - BitmaskLsb) and BitmaskMsb
            while (candidates != 0L) {
                // Trailing zeros divided by 8 give the byte within the group; for example, a hit
                // in byte 3 at probeOffset 14 checks slot 17, wrapped by the mask.
                val index = ((candidates.countTrailingZeroBits() shr 3) + probeOffset) and probeMask
                if (elements[index] == element) return true
                // Clears the lowest candidate bit to reach the next match.
                candidates = candidates and (candidates - 1L)
            }
            // An empty slot in the group ends the probe sequence
            if ((group and (group.inv() shl 6) and BitmaskMsb) != 0L) return false
            // The test above ends a miss at a byte with its high bit set and bit 1 clear, while
            // other high-bit bytes let the probe go on. Each jump grows by 8, so from p the probe
            // visits p+8, p+24, p+48 (masked); misses need such a byte somewhere.
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and probeMask
        }
    }

    val isEmpty: Boolean get() = size == 0

    val isNotEmpty: Boolean get() = size != 0

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ScatterSet<*>) return false
        // Once sizes match, every element of this set being found in other is taken as equality.
        if (other.size != size) return false

        @Suppress("UNCHECKED_CAST")
        val otherSet = other as ScatterSet<Any?>
        val elements = elements
        val metadata = metadata
        // The final metadata word is never scanned, and only 7 bytes of the last scanned word are
        // read.
        val lastIndex = metadata.size - 2
        for (i in 0..lastIndex) {
            var slot = metadata[i]
            // Skip groups without full slots
            if (((slot.inv() shl 7) and slot and BitmaskMsb) != BitmaskMsb) {
                // When i equals lastIndex, (i - lastIndex).inv() is -1 and its sign bit yields 1,
                // giving 7 slots; otherwise the inverse is non-negative and 8 slots are read.
                val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until slotCount) {
                    // A byte below 0x80 marks a full slot; shifting by 8 brings the next slot's
                    // byte down.
                    if ((slot and 0xffL) < 0x80L && !otherSet.contains(elements[(i shl 3) + j])) {
                        return false
                    }
                    slot = slot shr 8
                }
                // A short count means the last scanned word has just been handled.
                if (slotCount != 8) return true
            }
        }
        return true
    }

    override fun hashCode(): Int {
        // Summing element hashes makes the result independent of slot order; the set itself is
        // skipped so it does not recurse, and a null element adds 0.
        var result = 0
        val elements = elements
        val metadata = metadata
        val lastIndex = metadata.size - 2
        for (i in 0..lastIndex) {
            var slot = metadata[i]
            if (((slot.inv() shl 7) and slot and BitmaskMsb) != BitmaskMsb) {
                val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until slotCount) {
                    if ((slot and 0xffL) < 0x80L) {
                        val element = elements[(i shl 3) + j]
                        if (element != this) {
                            result += element.hashCode()
                        }
                    }
                    slot = slot shr 8
                }
                if (slotCount != 8) return result
            }
        }
        return result
    }

    override fun toString(): String {
        // Printing the set itself as (this) stops a self-containing set from recursing.
        val transform: (Any?) -> CharSequence = { if (it === this) "(this)" else it.toString() }
        // Elements a and b, in slot order, print as [a, b].
        val sb = StringBuilder("[")
        val elements = elements
        val metadata = metadata
        val lastIndex = metadata.size - 2
        var index = 0
        for (i in 0..lastIndex) {
            var slot = metadata[i]
            if (((slot.inv() shl 7) and slot and BitmaskMsb) != BitmaskMsb) {
                val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until slotCount) {
                    if ((slot and 0xffL) < 0x80L) {
                        val element = elements[(i shl 3) + j]
                        // No element limit is set
                        if (index == -1) {
                            sb.append("...")
                            return sb.toString()
                        }
                        if (index != 0) {
                            sb.append(", ")
                        }
                        sb.append(transform(element))
                        index++
                    }
                    slot = slot shr 8
                }
                if (slotCount != 8) break
            }
        }
        sb.append("]")
        return sb.toString()
    }
}
