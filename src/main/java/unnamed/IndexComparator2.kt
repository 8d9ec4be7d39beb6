/*
 * Orders IndexedEntry values by ascending index using compareValues.
 */
package unnamed

class IndexComparator2<T> : Comparator<IndexedEntry> {
    override fun compare(
        a: IndexedEntry,
        b: IndexedEntry,
    ): Int = compareValues(a.index, b.index)

}
