package unnamed

/**
 * A list that can be viewed in contiguous, read-only slices.
 */
interface SliceableList<out E> : List<E>
{
    /**
     * Read-only view of the elements of [source] from [offset] (inclusive) up to endIndex (exclusive).
     * @param source original list
     * @param offset index of the first element in [source]
     * @param endIndex index after the last element in [source]
     */
    class ListSlice<E>(val source: SliceableList<E>, val offset: Int, endIndex: Int): AbstractList<E>(), SliceableList<E>
    {
        /**
         * Computed before init validates the range, but an invalid range throws during
         * construction, so a negative length is never used.
         */
        val length = endIndex-offset
        init {
            checkRangeIndexes(offset, endIndex, source.size)
        }

        override val size: Int
            get() = length

        override fun get(index: Int) = run()
        {
            checkElementIndex(index, length)
            source[offset+index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): List<E> {
            checkRangeIndexes(fromIndex, toIndex, size)
            // Bounds are relative to this slice and shifted onto source, so nested slices read the
            // original list directly: offset 5 with subList(2, 4) covers source 7 until 9.
            return ListSlice(source, offset+fromIndex, offset+toIndex)
        }
    }


}
