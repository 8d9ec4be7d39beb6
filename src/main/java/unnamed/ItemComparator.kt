package unnamed

class ItemComparator<T> : Comparator<T> {

    /**
     * Both arguments must be ItemList.Item, otherwise the cast throws.
     */
    override fun compare(a: T, b: T): Int {
        val aa = (a as ItemList.Item)
        val bb = (b as ItemList.Item)

        return compareValues(aa.sortKey, bb.sortKey)
    }
}
