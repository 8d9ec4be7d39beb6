package unnamed

/**
 * Every byte is 0x01; multiplying a 7-bit tag by this repeats the tag in all eight bytes.
 */
private const val BITMASK_LSB = 0x0101010101010101L
/**
 * Every byte is 0x80, selecting the high bit of each control byte.
 */
private const val BITMASK_MSB = -0x7f7f7f7f7f7f7f80L

public sealed class FlatHashSet<out E> {
    public lateinit var control: LongArray
    public lateinit var next: LongArray
    public lateinit var slots: Array<out Any?>
    @JvmField public var growthLeft: Int = 0
    @JvmField public var head: Int = 0
    @JvmField public var mask: Int = 0
    @JvmField public var size: Int = 0

    public operator fun contains(element: @UnsafeVariance E): Boolean {
        // Spread the element's hash before splitting it into a probe start and a 7-bit tag
        val hash = (element?.hashCode() ?: 0) * -862048943
        val spread = hash xor (hash shl 16)
        val tag = spread and 0x7f
        val mask = mask
        var pos = (spread ushr 7) and mask
        var stride = 0
        // Scan groups of eight control bytes for `element`, rejecting non-matching tags.
        while (true) {
            val control = control
            val word = pos shr 3
            val shift = (pos and 7) shl 3
            // Reads the eight control bytes starting at byte `pos`, which may span two words. When
            // shift is 0, `shl 64` acts as `shl 0`, so the mask term drops the second word. The
            // control array needs one word past the last group.
            val group = (control[word] ushr shift) or
                ((control[word + 1] shl (64 - shift)) and (-shift.toLong() shr 63))
            val cmp = tag * BITMASK_LSB xor group
            // Sets the high bit of each byte of cmp that is zero, which flags a tag match. Some
            // matches can be false, so each is confirmed by comparing the slot.
            var match = cmp.inv() and (cmp - BITMASK_LSB) and BITMASK_MSB
            while (match != 0L) {
                // Trailing zero bits divided by 8 give the byte lane. For example, bit 23 gives
                // lane 2, so the slot is pos + 2, wrapped by mask.
                val lane = ((match.countTrailingZeroBits() shr 3) + pos) and mask
                if (slots[lane] == element)
                    return true
                match = match and (match - 1)
            }
            // A group holding an empty control byte is terminal - the element was never inserted.
            if ((group and (group.inv() shl 6) and BITMASK_MSB) != 0L)
                return false
            // Otherwise advance by a growing stride.
            stride += 8
            pos = (pos + stride) and mask
        }
    }

    @Suppress("UNCHECKED_CAST")
    public override fun equals(other: Any?): Boolean {
        // Identical pointers => same content
        if (other === this) {
            return true
        }

        // Incompatible types or sizes => different content
        if (other !is FlatHashSet<*> || other.size != size) {
            return false
        }

        // At the point, we know both sets have the same size
        // We can iterate all values from one and find them all in the other or return false otherwise.
        // Since the size is the same, we can also call return false if both don't have exactly the same values

        // Cache these values as we'll be using them in the loop
        val slots = slots
        val control = control
        // Only words 0 through size - 2 are scanned. The final word is never read here.
        val lastGroup = control.size - 2
        for (group in 0..lastGroup) {
            var word = control[group]
            // Skip groups without any full slot
            if (((word.inv() shl 7) and word and BITMASK_MSB) != BITMASK_MSB) {
                // Gives 7 for the last group and 8 for every other group. For example, with
                // lastGroup = 3, group 3 checks only seven bytes.
                val count = 8 - ((group - lastGroup).inv() ushr 31)
                for (j in 0 until count) {
                    // A control byte below 0x80 marks a full slot.
                    // Check if the other set also contains the element
                    // If it doesn't, then we know the two aren't equal
                    if ((word and 0xffL) < 0x80L &&
                        !(other as FlatHashSet<Any?>).contains(slots[(group shl 3) + j])
                    ) {
                        return false
                    }
                    word = word shr 8
                }
                // A short count means the last group was just scanned, so nothing is left to
                // check.
                if (count != 8) {
                    return true
                }
            }
        }
        return true
    }

    override fun hashCode(): Int {
        var ret = size
        // Cache these values as we'll be using them in the loop
        val slots = slots
        val control = control
        val lastGroup = control.size - 2
        for (group in 0..lastGroup) {
            var word = control[group]
            if (((word.inv() shl 7) and word and BITMASK_MSB) != BITMASK_MSB) {
                val count = 8 - ((group - lastGroup).inv() ushr 31)
                for (j in 0 until count) {
                    if ((word and 0xffL) < 0x80L) {
                        val element = slots[(group shl 3) + j]
                        // Skip the set itself to avoid an infinite recursion
                        if (element != this) {
                            // Summing the hashes makes the result independent of slot order.
                            ret += element.hashCode()
                        }
                    }
                    word = word shr 8
                }
                if (count != 8) {
                    return ret
                }
            }
        }
        return ret
    }

    override fun toString(): String {
        // Avoid calling toString on the set itself:
        // if it contains itself, we'd end up with an infinite recursion, so we just print this
        val format = { element: Any? -> if (element === this) "(this)" else element.toString() }
        val sb = StringBuilder("[")
        // Access the slots and next lists
        val slots = slots
        val next = next
        // Follows the `next` links from `head` instead of scanning control bytes.
        var i = head
        var count = 0
        while (true) {
            // Int.MAX_VALUE marks the end of the linked chain.
            if (i == Int.MAX_VALUE) {
                sb.append("]")
                break
            }
            // Save the next index, packed into the upper bits of the link
            val nextIdx = ((next[i] shr 31) and 0x7fffffffL).toInt()
            val element = slots[i]
            if (count == -1) {
                sb.append("...")
                break
            }
            // Depending on if it's our first time, start with nothing or a comma + space.
            if (count != 0) {
                sb.append(", ")
            }
            sb.append(format(element))
            count++
            // Move on to next index
            i = nextIdx
        }
        return sb.toString()
    }
}
