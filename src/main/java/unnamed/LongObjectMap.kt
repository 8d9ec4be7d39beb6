/*
 * Read side of a long-keyed open-addressing map. findKeyIndex hashes a key, scans eight control
 * bytes at a time from the metadata words and confirms candidates against keys; containsKey and
 * get build on it. equals, hashCode and toString instead walk the metadata words, treat each byte
 * below 128 as a filled slot and read that slot's key and value at the same index. The lateinit
 * arrays must be assigned before any call.
 */
package unnamed

/**
 * Open-addressing map from primitive long keys to values. Each [metadata] word holds eight
 * control bytes; a byte below 128 marks a full slot and holds 7 bits of the key's hash.
 */
public abstract class LongObjectMap<V> {
    /** Control bytes, eight per word. */
    public lateinit var metadata: LongArray

    /** Keys, parallel to [values]. */
    public lateinit var keys: LongArray

    /** Values, parallel to [keys]. */
    public lateinit var values: Array<Any?>

    /** Mask applied to slot indices while probing. */
    public var capacity: Int = 0

    /** Number of entries in the map. */
    public var size: Int = 0

    /**
     * Returns the slot index of [key], or -1 if the key is not present.
     */
    internal inline fun findKeyIndex(key: Long): Int {
        // The key hash is scrambled by a fixed multiply and then folded with its own upper-shifted
        // bits. The low 7 bits become the tag kept in control bytes, and the remaining bits pick
        // the first slot.
        val hash = key.hashCode() * -862048943
        val spread = hash xor (hash shl 16)
        val hashTag = spread and 0x7f
        val mask = capacity
        // capacity works as an AND mask, so every probe position wraps into 0..capacity.
        var probeOffset = (spread ushr 7) and mask
        var probeIndex = 0
        while (true) {
            val words = this.metadata
            val wordIndex = probeOffset shr 3
            val shift = (probeOffset and 7) shl 3
            // A group can straddle two words, so the next word is always read, and metadata needs
            // one word past the last probed one. When shift is 0 the mask term below is zero,
            // which matters because a Long shift by 64 shifts by 0 and would otherwise OR in the
            // whole next word.
            val low = words[wordIndex] ushr shift
            // The eight control bytes starting at probeOffset
            val group = ((words[wordIndex + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63)) or low
            // The XOR zeroes exactly the bytes of group equal to hashTag. The next line sets the
            // top bit of such bytes, giving candidate slots that the key comparison confirms or
            // rejects.
            val tagMatch = (hashTag * 72340172838076673L) xor group
            var matches = tagMatch.inv() and (tagMatch - 72340172838076673L) and -0x7f7f7f7f7f7f7f80L
            while (matches != 0L) {
                // Trailing zeros divided by 8 give the flagged byte's position in the group; for
                // example, byte 2 with probeOffset 13 and capacity 31 gives slot 15, and positions
                // past capacity wrap to the start.
                val index = ((matches.countTrailingZeroBits() shr 3) + probeOffset) and mask
                if (keys[index] == key) {
                    return index
                }
                // Clears the lowest flag so the next candidate is tried.
                matches = matches and (matches - 1L)
            }
            // An empty slot in the group ends the probe
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return -1
            }
            // Probe steps grow by 8 each round: from offset 5 with capacity 31, the groups start
            // at 5, 13, 29, then 21.
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and mask
        }
    }

    public fun containsKey(key: Long): Boolean {
        return findKeyIndex(key) >= 0
    }

    /**
     * Returns null both for an absent key and for a stored null value; containsKey tells the two
     * apart.
     */
    @Suppress("UNCHECKED_CAST")
    public operator fun get(key: Long): V? {
        val index = findKeyIndex(key)
        if (index >= 0) {
            return values[index] as V
        }
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is LongObjectMap<*>) {
            return false
        }
        // With sizes equal, finding every entry of this map in other with an equal value is enough
        // for equality.
        if (other.size != size) {
            return false
        }
        val keys = this.keys
        val values = this.values
        val words = this.metadata
        // lastIndex is the second-to-last word. With fewer than two metadata words the scan is
        // skipped and maps of equal size count as equal.
        val lastIndex = words.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = words[i]
                // Words failing this test are skipped. Passing words may still hold no entries,
                // since the per-byte check below decides each slot.
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // This gives 8 for words before lastIndex and 7 at lastIndex. With lastIndex
                    // 5: for i = 3, (i - lastIndex).inv() is 1 and ushr 31 gives 0; for i = 5 it
                    // is -1 and gives 1.
                    val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        if ((slot and 0xffL) < 128L) {
                            val index = (i shl 3) + j
                            val key = keys[index]
                            val value = values[index]
                            // A null value matches only when other holds the key with a null
                            // value, since other[key] is also null for a missing key.
                            if (value == null) {
                                if (other[key] != null || !other.containsKey(key)) {
                                    return false
                                }
                            } else if (value != other[key]) {
                                return false
                            }
                        }
                        slot = slot shr 8
                    }
                    // Only the lastIndex word scans 7 bytes, so this return ends the walk after
                    // that word.
                    if (bitCount != 8) {
                        return true
                    }
                }
                if (i == lastIndex) {
                    return true
                }
                i++
            }
        }
        return true
    }

    override fun hashCode(): Int {
        val keys = this.keys
        val values = this.values
        val words = this.metadata
        val lastIndex = words.size - 2
        if (lastIndex >= 0) {
            var i = 0
            var hash = 0
            while (true) {
                var slot = words[i]
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        if ((slot and 0xffL) < 128L) {
                            val index = (i shl 3) + j
                            val key = keys[index]
                            val value = values[index]
                            val keyHash = key.hashCode()
                            // Entries are summed, so equal maps hash the same whatever slots their
                            // entries occupy; a null value contributes just the key's hash.
                            hash += (value?.hashCode() ?: 0) xor keyHash
                        }
                        slot = slot shr 8
                    }
                    if (bitCount != 8) {
                        return hash
                    }
                }
                if (i == lastIndex) {
                    return hash
                }
                i++
            }
        }
        return 0
    }

    override fun toString(): String {
        if (size == 0) {
            return "{}"
        }
        val builder = StringBuilder("{")
        val keys = this.keys
        val values = this.values
        val words = this.metadata
        val lastIndex = words.size - 2
        if (lastIndex >= 0) {
            var i = 0
            var count = 0
            while (true) {
                var slot = words[i]
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        if ((slot and 0xffL) < 128L) {
                            val index = (i shl 3) + j
                            val key = keys[index]
                            var value = values[index]
                            builder.append(key)
                            builder.append("=")
                            // A map stored as its own value prints as (this) instead of recursing
                            // into toString.
                            if (value === this) {
                                value = "(this)"
                            }
                            builder.append(value)
                            count++
                            if (count < size) {
                                builder.append(", ")
                            }
                        }
                        slot = slot shr 8
                    }
                    if (bitCount != 8) {
                        break
                    }
                }
                if (i == lastIndex) {
                    break
                }
                i++
            }
        }
        return builder.append('}').toString()
    }
}
