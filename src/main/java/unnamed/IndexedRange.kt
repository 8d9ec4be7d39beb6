/*
 * Extends RangeSource with index bounds, a settable half-open range and key-to-index lookup.
 */
package unnamed

interface IndexedRange : RangeSource {
    val firstIndex: Int

    val lastIndex: Int

    fun setRange(startIndex: Int, endExclusive: Int)

    fun indexOf(key: Int): Int

    val count: Int

    val size: Int
}
