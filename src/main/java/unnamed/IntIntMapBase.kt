/*
 * Read side of an open-addressing Int-to-Int hash map. Keys and values sit in parallel arrays, and
 * controlBytes packs one control byte per slot, eight to a Long. findIndex scans those bytes a
 * group of eight at a time using bitwise tricks on whole words. get returns -1 both for a missing
 * key and for a stored -1. equals, hashCode and toString walk the control words, visit only
 * occupied slots, and do not depend on where entries sit. The lateinit arrays, capacityMask and
 * size must be set before any call that reads them.
 */
package unnamed

abstract class IntIntMapBase {
    lateinit var keys: IntArray
    lateinit var values: IntArray
    lateinit var controlBytes: LongArray
    var capacityMask = 0
    var size = 0

    // Probes the control-byte groups for the slot holding [key]; returns -1 when it is absent.
    fun findIndex(key: Int): Int {
        // The key's hash is scrambled; its low 7 bits (hash2) are matched against control bytes,
        // and the bits above them pick the first probe slot within capacityMask.
        val hash = key.hashCode() * -862048943
        val mixed = hash xor (hash shl 16)
        val hash2 = mixed and 0x7F
        val mask = capacityMask
        var offset = (mixed ushr 7) and mask
        var step = 0
        while (true) {
            val metadata = controlBytes
            val wordIndex = offset shr 3
            val bitShift = (offset and 7) shl 3
            val low = metadata[wordIndex] ushr bitShift
            // Builds an 8-byte window at any byte offset by joining two adjacent words. For
            // example, offset 11 gives wordIndex 1 and bitShift 24, so bytes 3 to 7 of word 1 and
            // bytes 0 to 2 of word 2 are used. When bitShift is 0 the mask drops the second word,
            // because a JVM shift by 64 leaves the value unchanged.
            val group = ((metadata[wordIndex + 1] shl (64 - bitShift)) and (-bitShift.toLong() shr 63)) or low
            // The XOR gives a zero byte wherever a control byte equals hash2, and the next step
            // sets the high bit of such bytes. Each candidate is confirmed by comparing keys, so a
            // spurious hit costs only a key comparison.
            val matches = (hash2 * 0x0101010101010101L) xor group
            var matchBits = matches.inv() and (matches - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (matchBits != 0L) {
                // Trailing zeros divided by 8 give the byte position in the group. For example, 23
                // trailing zeros mean byte 2, which is slot offset+2 wrapped by the mask.
                val index = ((matchBits.countTrailingZeroBits() shr 3) + offset) and mask
                if (keys[index] == key) return index
                matchBits = matchBits and (matchBits - 1L)
            }
            // A group holding a byte that ends the probe chain means the key is absent; otherwise
            // the next group is tried.
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) return -1
            // Step grows by 8 each round, so the jumps are 8, 16, 24 and so on, each wrapped by
            // the mask.
            step += 8
            offset = (offset + step) and mask
        }
    }

    operator fun get(key: Int): Int {
        val index = findIndex(key)
        // -1 doubles as the not-found result.
        return if (index >= 0) values[index] else -1
    }

    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IntIntMapBase) return false
        // With equal sizes, finding every entry of this map in other with the same value is enough
        // for equality.
        if (other.size != size) return false
        val keys = this.keys
        val values = this.values
        val metadata = controlBytes
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var word = metadata[i]
                // A group whose bytes are all empty or deleted holds no entries.
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // bitCount is 7 on the last word and 8 elsewhere. The expression (i -
                    // lastIndex).inv() ushr 31 is 1 only when i equals lastIndex, because then the
                    // difference is 0 and its inverse is -1. This 7 also ends the walk through the
                    // return below.
                    val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        // A control byte below 0x80 marks an occupied slot.
                        if ((word and 0xFFL) < 128L) {
                            val index = (i shl 3) + j
                            val key = keys[index]
                            val value = values[index]
                            val otherIndex = other.findIndex(key)
                            // other.findIndex locates the key in other's own layout, so the two
                            // maps need not place entries in the same slots.
                            if (otherIndex < 0 || value != other.values[otherIndex]) return false
                        }
                        word = word shr 8
                    }
                    if (bitCount != 8) return true
                }
                if (i == lastIndex) return true
                i++
            }
        }
        return true
    }

    final override fun hashCode(): Int {
        val keys = this.keys
        val values = this.values
        val metadata = controlBytes
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            var hash = 0
            while (true) {
                var word = metadata[i]
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        if ((word and 0xFFL) < 128L) {
                            val index = (i shl 3) + j
                            val key = keys[index]
                            val value = values[index]
                            // Each entry adds value hash xor key hash, and the sum does not depend
                            // on slot order.
                            hash += value.hashCode() xor key.hashCode()
                        }
                        word = word shr 8
                    }
                    if (bitCount != 8) return hash
                }
                if (i == lastIndex) return hash
                i++
            }
        }
        // With no control words the result is 0, the same as the sum over no entries.
        return 0
    }

    final override fun toString(): String {
        // Empty maps return before controlBytes is read.
        if (size == 0) return "{}"
        val sb = StringBuilder("{")
        val keys = this.keys
        val values = this.values
        val metadata = controlBytes
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            var count = 0
            while (true) {
                var word = metadata[i]
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        if ((word and 0xFFL) < 128L) {
                            val index = (i shl 3) + j
                            val key = keys[index]
                            val value = values[index]
                            sb.append(key)
                            sb.append("=")
                            sb.append(value)
                            // Comparing count with size keeps the separator off the last entry;
                            // two entries give, for example, {1=5, 2=7}.
                            count++
                            if (count < size) sb.append(", ")
                        }
                        word = word shr 8
                    }
                    if (bitCount != 8) break
                }
                if (i == lastIndex) break
                i++
            }
        }
        return sb.append('}').toString()
    }
}
