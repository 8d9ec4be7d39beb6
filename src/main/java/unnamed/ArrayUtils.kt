/*
 * Thin wrappers over System.arraycopy, Arrays.copyOfRange and Arrays.fill for int, byte, char,
 * long and object arrays. Copy methods take a half-open source range [srcStart, srcEnd) and pass
 * srcEnd - srcStart as the length. A reversed range, or one that runs past either array, therefore
 * fails inside System.arraycopy.
 */
package unnamed

import java.util.Arrays

object ArrayUtils : ArrayComparisons() {
    fun <T> asList(os: Array<T>): List<T> {
        val list = os.asList()

        return list
    }

    /**
     * Parameter order differs from one copy method to the next (destPos is first here but third in
     * copyChars), so match arguments by name, not position.
     */
    fun copyInts(destPos: Int, srcStart: Int, srcEnd: Int, src: IntArray, dest: IntArray) {
        System.arraycopy(src, srcStart, dest, destPos, srcEnd - srcStart)
    }

    fun copyBytes(src: ByteArray, destPos: Int, dest: ByteArray, srcStart: Int, srcEnd: Int) {
        System.arraycopy(src, srcStart, dest, destPos, srcEnd - srcStart)
    }

    fun copyChars(src: CharArray, dest: CharArray, destPos: Int, srcStart: Int, srcEnd: Int) {
        System.arraycopy(src, srcStart, dest, destPos, srcEnd - srcStart)
    }

    fun copyLongs(src: LongArray, dest: LongArray, destPos: Int, srcStart: Int, srcEnd: Int) {
        System.arraycopy(src, srcStart, dest, destPos, srcEnd - srcStart)
    }

    fun <T> copyObjects(src: Array<T?>, destPos: Int, dest: Array<T?>, srcStart: Int, srcEnd: Int) {
        System.arraycopy(src, srcStart, dest, destPos, srcEnd - srcStart)
    }

    /**
     * The source is always read from index 0. For example, srcEnd = 3 and destPos = 5 copies
     * src[0..2] into dest[5..7].
     */
    fun copyIntsWithDefaults(src: IntArray, dest: IntArray, destPos: Int = 0, srcEnd: Int = src.size) {
        copyInts(destPos, 0, srcEnd, src, dest)
    }

    /**
     * The reverse of copyIntsWithDefaults: the source range can be set, but writing always starts
     * at dest index 0.
     */
    fun <T> copyObjectsWithDefaults(src: Array<T?>, dest: Array<T?>, srcStart: Int = 0, srcEnd: Int = src.size) {
        copyObjects(src, 0, dest, srcStart, srcEnd)
    }

    fun copyOfRangeBytes(bs: ByteArray, from: Int, to: Int): ByteArray {
        // Arrays.copyOfRange on its own accepts a to beyond the array end and pads the copy, so to
        // is checked against bs.size before the copy.
        RangeChecks.checkToIndex(to, bs.size)

        return Arrays.copyOfRange(bs, from, to)
    }

    fun <T> copyOfRangeObjects(os: Array<T>, from: Int, to: Int): Array<T> {
        RangeChecks.checkToIndex(to, os.size)

        return Arrays.copyOfRange(os, from, to)
    }

    fun fillObjects(from: Int, to: Int, value: Any?, os: Array<Any?>) {
        Arrays.fill(os, from, to, value)
    }

    /**
     * Covers the whole array, from 0 to ls.size.
     */
    fun fillLongs(ls: LongArray, value: Long) {
        Arrays.fill(ls, 0, ls.size, value)
    }

    fun fillAll(os: Array<Any?>, value: BracketedString) {
        ArrayUtils.fillObjects(0, os.size, value, os)
    }
}
