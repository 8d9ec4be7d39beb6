/*
 * Maps int keys to values in two parallel arrays kept sorted by key and searched by binary search.
 * keyIndex counts the used slots. A value equal to ArrayUtils2.EMPTY marks a removed entry, which
 * get reports as null and put can reuse.
 */
package unnamed

import java.util.Arrays

class SparseObjectArray<E> @JvmOverloads constructor(
    // Ignored: the arrays always start at the default size
    @Suppress("UNUSED_PARAMETER") initialCapacity: Int = 0
) : Cloneable {

    var keyIndex = 0
    var keyBuf = IntArray(idealIntArraySize(10))
    var valueBuf = arrayOfNulls<Any>(keyBuf.size)

    /**
     * Copies both arrays so the clone and the original can change apart. The value objects
     * themselves are shared.
     */
    public override fun clone(): SparseObjectArray<E> {
        @Suppress("UNCHECKED_CAST")
        return (super.clone() as SparseObjectArray<E>).also {
            it.keyBuf = keyBuf.clone()
            it.valueBuf = valueBuf.clone()
        }
    }

    operator fun get(location: Int): E? {
        val idx = CollectionUtils3.binarySearchInt(keyIndex, location, keyBuf)
        return when {
            idx < 0 -> null
            valueBuf[idx] === ArrayUtils2.EMPTY -> null
            else -> {
                @Suppress("UNCHECKED_CAST")
                valueBuf[idx] as E?
            }
        }
    }

    fun put(loc: Int, `val`: E) {
        val i = CollectionUtils3.binarySearchInt(keyIndex, loc, keyBuf)
        if (i >= 0) {
            valueBuf[i] = `val`
            return
        }
        // A miss yields the inverted insertion point. For example, -3 inverts to slot 2.
        val slot = i.inv()
        // Reuse a deleted slot at the insertion point
        if (slot < keyIndex && valueBuf[slot] === ArrayUtils2.EMPTY) {
            keyBuf[slot] = loc
            valueBuf[slot] = `val`
            return
        }
        // Grows only when every slot is used. For example, once all 13 initial slots are full,
        // idealIntArraySize(14) gives 29.
        if (keyIndex >= keyBuf.size) {
            val n = idealIntArraySize(keyIndex + 1)
            keyBuf = Arrays.copyOf(keyBuf, n)
            valueBuf = Arrays.copyOf(valueBuf, n)
        }
        // This is skipped when the slot is at the end, because no entries need to move.
        if (keyIndex - slot != 0) {
            ArrayUtils.copyInts(slot + 1, slot, keyIndex, keyBuf, keyBuf)
            ArrayUtils.copyObjects(valueBuf, slot + 1, valueBuf, slot, keyIndex)
        }
        keyBuf[slot] = loc
        valueBuf[slot] = `val`
        keyIndex++
    }

    @Suppress("UNCHECKED_CAST")
    fun valueAt(index: Int): E = when (index) {
        in valueBuf.indices -> valueBuf[index] as E
        else -> throw ArrayIndexOutOfBoundsException()
    }

    override fun toString(): String {
        return when {
            // Presizes the builder at 28 characters for each entry.
            keyIndex <= 0 -> "{}"
            else -> StringBuilder((keyIndex * 28).toInt()).apply {
                append('{')
                for (i in 0 until keyIndex) {
                    if (i > 0) append(", ")
                    append(keyBuf[i])
                    append('=')
                    val tmp = valueAt(i)
                    // Prints "(this Map)" for a self-reference so that toString doesn't recurse
                    // into itself.
                    if (tmp !== this@SparseObjectArray) append(tmp) else append("(this Map)")
                }
                append('}')
            }.toString()
        }
    }

    /**
     * Rounds up to the int count that fills a power-of-two byte size minus 12. For example, a need
     * of 10 gives 40 bytes, which rounds to 52 bytes, or 13 ints.
     */
    private fun idealIntArraySize(need: Int): Int {
        return idealByteArraySize(need * 4) / 4
    }

    private fun idealByteArraySize(need: Int): Int {
        for (i in 4 until 32)
            if (need <= (1 shl i) - 12)
                return (1 shl i) - 12

        // Reached only when no candidate size fits, and then need is returned unchanged.
        return need
    }
}
