/*
 * Groups unrelated helpers: shared empty arrays, binary searches over the first size elements of
 * sorted int and long arrays, a walk up the view tree for a tagged composition context, and a
 * reader of a timestamp from a packet header. Both searches return the index on a hit and the
 * bitwise inverse of the insertion point on a miss.
 */
package unnamed

import android.view.View

object CollectionUtils3 {

    public val EMPTY_INTS: IntArray = IntArray(0)

    public val EMPTY_LONGS: LongArray = LongArray(0)

    public val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls(0)

    /**
     * Only indices below size are searched. Searching 5 in [1,3,7] ends with lo=2 and returns -3,
     * and inv() recovers insertion point 2.
     */
    public fun binarySearchInt(size: Int, value: Int, array: IntArray): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            // ushr keeps the midpoint non-negative even if lo + hi overflows Int.
            val mid = (lo + hi) ushr 1
            val best = array[mid]
            if (best < value) {
                lo = mid + 1
            } else {
                if (best <= value) {
                    return mid
                }
                hi = mid - 1
            }
        }
        return lo.inv()
    }

    public fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val best = array[mid]
            when {
                best < value -> lo = mid + 1
                best > value -> hi = mid - 1
                else -> return mid
            }
        }
        return lo.inv()
    }

    fun findViewCompositionContext(view: View): toh? {
        var v: View? = view
        while (v != null) {
            // Checks the view, then each ancestor, returning the nearest tag that is a toh;
            // returns null once the parent is not a View.
            val tag = v.getTag(R.id.view_tree_composition_context)
            if (tag is toh) {
                return tag
            }
            v = ViewParentUtils.parentOf(v) as? View
        }
        return null
    }

    fun readPesTimestamp(reader: BitReader2, position: Int, pid: Int): Long {
        reader.setPosition(position)
        if (reader.bytesLeft() < 5) {
            // Every failed check returns this same sentinel, so callers must compare against it
            // rather than expect a timestamp.
            return -9223372036854775807L
        }
        val packetStartCode = reader.readInt()
        if ((packetStartCode and 8388608) != 0) {
            return -9223372036854775807L
        }
        if (((packetStartCode and 2096896) shr 8) != pid) {
            return -9223372036854775807L
        }
        if ((packetStartCode and 32) != 0) {
            if (reader.readUnsignedByte() >= 7) {
                if (reader.bytesLeft() >= 7 && (reader.readUnsignedByte() and 16) == 16) {
                    val ptsBytes = ByteArray(6)
                    reader.readBytes(ptsBytes, 0, 6)
                    val pts = ((ptsBytes[0].toLong() and 255) shl 25) or
                            ((ptsBytes[1].toLong() and 255) shl 17) or
                            ((ptsBytes[2].toLong() and 255) shl 9) or
                            ((ptsBytes[3].toLong() and 255) shl 1) or
                            ((ptsBytes[4].toLong() and 255) shr 7)
                    return pts
                }
            }
        }
        return -9223372036854775807L
    }
}
