/*
 * Records text edits as flat int triples and maps positions through them. addRange appends one
 * edit and grows data as needed; data must be assigned before the first call, or reading data.size
 * throws. expandRange replays the edits in order, or in reverse when not forward, widening a
 * position into the range it can correspond to.
 */
package unnamed

class RangeList {
    // Each recorded edit takes three slots: start, old length, new length.
    lateinit var data: IntArray
    @JvmField
    var size: Int = 0

    fun addRange(min: Int, max: Int, newLen: Int) {
        if (newLen < 0) {
            Logger6.error("Expected newLen to be ≥ 0, was $newLen")
        }
        val oldMin = minOf(min, max)
        val oldMax = maxOf(min, max)
        val oldLen = oldMax - oldMin

        // A zero- or one-length span whose length does not change is a no-op and is skipped, e.g.
        // addRange(5, 5, 0). A same-length replacement of 3 characters is still recorded.
        if (oldLen < 2) {
            if (oldLen == newLen) return
        }

        val newSize = size + 1
        // Grows to room for twice the entries needed, e.g. with room for 2 entries and 2 used, the
        // third grows data to 18 ints, room for 6.
        if (newSize > data.size / 3) {
            data = data.copyOf(3 * maxOf(newSize * 2, (data.size / 3) * 2))
        }

        val new = size
        size = newSize
        val arrayIndex = new * 3
        data[arrayIndex] = oldMin
        data[arrayIndex + 1] = oldLen
        data[arrayIndex + 2] = newLen
    }

    fun expandRange(pos: Int, isForward: Boolean): Long {
        val array = data
        val size = this.size
        var min = pos
        var max = pos
        if (size >= 0) {
            if (!isForward) {
                for (i in size - 1 downTo 0) {
                    val index = i * 3
                    val oldMin = array[index]
                    val oldLen = array[index + 1]
                    val newLen = array[index + 2]
                    val range = computeSpan(min, oldMin, oldLen, newLen, isForward)
                    val range2 = computeSpan(max, oldMin, oldLen, newLen, isForward)
                    // The high 32 bits of each packed result hold the start and the low 32 bits
                    // the end. Taking the outer bounds of both ends keeps the range from
                    // shrinking.
                    min = minOf((range shr 32).toInt(), (range2 shr 32).toInt())
                    max = maxOf((range and 0xFFFFFFFFL).toInt(), (range2 and 0xFFFFFFFFL).toInt())
                }
            } else {
                for (i in 0 until size) {
                    val index = i * 3
                    val oldMin = array[index]
                    val oldLen = array[index + 1]
                    val newLen = array[index + 2]
                    val range = computeSpan(min, oldMin, oldLen, newLen, isForward)
                    val range2 = computeSpan(max, oldMin, oldLen, newLen, isForward)
                    min = minOf((range shr 32).toInt(), (range2 shr 32).toInt())
                    max = maxOf((range and 0xFFFFFFFFL).toInt(), (range2 and 0xFFFFFFFFL).toInt())
                }
            }
        }
        return FontResolverImpl.packRange(min, max)
    }

    companion object {
        // Maps a position across one recorded edit and returns the packed resulting range.
        @JvmStatic
        fun computeSpan(pos: Int, oldMin: Int, oldLen: Int, newLen: Int, isForward: Boolean): Long {
            // In reverse, the edit is undone, so the new length is the span mapped from and the
            // old length the span mapped to.
            val fromLen = if (isForward) oldLen else newLen
            val toLen = if (isForward) newLen else oldLen
            if (pos < oldMin) {
                return FontResolverImpl.packRange(pos, pos)
            }
            if (pos == oldMin) {
                // A position at the start of an insertion expands to cover the inserted text, e.g.
                // pos 4 across a 3-character insert at 4 gives 4..7.
                if (fromLen == 0) {
                    return FontResolverImpl.packRange(oldMin, oldMin + toLen)
                }
                return FontResolverImpl.packRange(oldMin, oldMin)
            }
            if (pos < oldMin + fromLen) {
                if (toLen == 0) {
                    return FontResolverImpl.packRange(oldMin, oldMin)
                }
                return FontResolverImpl.packRange(oldMin, oldMin + toLen)
            }
            // Positions past the edit shift by the change in length, e.g. pos 10 past a 2-to-5
            // edit at 4 maps to 13.
            return FontResolverImpl.packRange(pos - fromLen + toLen, pos - fromLen + toLen)
        }
    }
}
