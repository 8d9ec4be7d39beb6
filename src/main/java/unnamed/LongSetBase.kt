/*
 * Implements lookup, equals, hashCode and toString for a hashed set of longs where each slot has
 * one control byte, packed eight per long in metadata. contains probes eight control bytes at a
 * time for a 7-bit tag and then confirms candidates against elements. The other three walk
 * metadata long by long and read only slots whose control byte is below 128. metadata and elements
 * are lateinit, so a subclass must assign them before any of these run.
 */
package unnamed

// High bit of every control byte; a set bit marks an empty or deleted slot
private const val BITMASK_MSB = -0x7f7f7f7f7f7f7f80L // 0x8080808080808080
private const val BITMASK_LSB = 0x0101010101010101L

abstract class LongSetBase {
    /**
     * Iteration stops one long before the end, and contains reads the long after a group's start,
     * so this array carries a trailing long.
     */
    lateinit var metadata: LongArray

    lateinit var elements: LongArray

    // Used as the probe mask
    var capacity = 0

    var size = 0

    fun contains(element: Long): Boolean {
        val hash = element.hashCode() * -862048943
        val spread = hash xor (hash shl 16)
        // The low 7 bits become the tag matched against control bytes, and the bits above them
        // pick the first probe offset.
        val hash2 = spread and 0x7f
        val mask = capacity
        var probeOffset = (spread ushr 7) and mask
        var probeIndex = 0
        while (true) {
            val metadata = metadata
            // An offset's upper bits choose the long, and its low 3 bits times 8 give the bit
            // shift: offset 11 reads long 1 from bit 24.
            val slotIndex = probeOffset shr 3
            val shift = (probeOffset and 7) shl 3
            // At shift 0 the mask below is zero, because shl 64 on a Long shifts by 0 and would
            // otherwise merge the whole next long.
            val low = metadata[slotIndex] ushr shift
            // Reads the 8 control bytes starting at probeOffset, spanning two longs if needed
            val group = ((metadata[slotIndex + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63)) or low
            val matchBits = (hash2 * BITMASK_LSB) xor group
            // XOR zeroes each byte equal to the tag, and this step sets the high bit of those
            // bytes, plus possible false hits that the element comparison rejects.
            var matches = matchBits.inv() and (matchBits - BITMASK_LSB) and BITMASK_MSB
            while (true) {
                val index: Int
                if (matches != 0L) {
                    index = ((java.lang.Long.numberOfTrailingZeros(matches) shr 3) + probeOffset) and mask
                    if (elements[index] != element) {
                        matches = matches and (matches - 1L)
                        continue
                    }
                } else {
                    // A byte with the high bit set and bit 1 clear ends the search as absent.
                    // Otherwise the stride grows by 8 each round, giving offsets 0, 8, 24, 48 from
                    // a start of 0.
                    if ((group and (group.inv() shl 6) and BITMASK_MSB) == 0L) {
                        probeIndex += 8
                        probeOffset = (probeOffset + probeIndex) and mask
                        break
                    }
                    index = -1
                }
                return index >= 0
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true

        if (other !is LongSetBase) return false
        // Equal sizes plus every full slot being found by other.contains means equal, whatever the
        // slot layout.
        if (other.size != size) return false

        val elements = elements
        val metadata = metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // A long is skipped only when every byte has the high bit set and bit 0 clear, so
                // it holds no full slot.
                if (((slot.inv() shl 7) and slot and BITMASK_MSB) != BITMASK_MSB) {
                    // This gives 8 for each long before lastIndex and 7 at it: at i == lastIndex,
                    // inv(0) is -1, and its top bit subtracts 1.
                    val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until groupSize) {
                        if ((slot and 0xFFL) < 128L && !other.contains(elements[(i shl 3) + j]))
                            return false
                        slot = slot shr 8
                    }

                    if (groupSize != 8)
                        return true
                }
                if (i == lastIndex)
                    return true
                i++
            }
        }

        return true
    }

    /**
     * Sums element hashes of full slots, so slot order has no effect, and fewer than two metadata
     * longs yields 0.
     */
    override fun hashCode(): Int {
        val elements = elements
        val metadata = metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            var hash = 0
            while (true) {
                var slot = metadata[i]
                if (((slot.inv() shl 7) and slot and BITMASK_MSB) != BITMASK_MSB) {
                    val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until groupSize) {
                        if ((slot and 0xFFL) < 128L)
                            hash += elements[(i shl 3) + j].hashCode()

                        slot = slot shr 8
                    }

                    if (groupSize != 8)
                        return hash
                }
                if (i == lastIndex)
                    return hash
                i++
            }
        }
        return 0
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("[")
        val elements = elements
        val metadata = metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            var count = 0
            while (true) {
                var slot = metadata[i]
                if (((slot.inv() shl 7) and slot and BITMASK_MSB) != BITMASK_MSB) {
                    val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until groupSize) {
                        if ((slot and 0xFFL) < 128L) {
                            val value = elements[(i shl 3) + j]
                            if (count == -1) {
                                sb.append("...")
                                return sb.toString()
                            }
                            if (count != 0) sb.append(", ")
                            sb.append(value)
                            count++
                        }
                        slot = slot shr 8
                    }

                    if (groupSize != 8)
                        break
                }
                if (i == lastIndex)
                    break
                i++
            }
        }

        sb.append("]")
        return sb.toString()
    }
}
