package unnamed

import kotlinx.collections.immutable.ImmutableList

class ItemComparator<T> : Comparator<T> {

    /**
     * Both arguments must be ImmutableList.Item, otherwise the cast throws.
     */
    override fun compare(a: T, b: T): Int {
        val aa = (a as ImmutableList.Item)
        val bb = (b as ImmutableList.Item)

        return compareValues(aa.sortKey, bb.sortKey)
    }
}
