package unnamed

/**
 * A bad index throws from the list access; otherwise the result is always null.
 */
internal class ListIndexCheck<T>(val items: List<T>) : (Int) -> T? {
    override fun invoke(index: Int): T? {
        // Only checks that the index is valid; no value is produced
        items[index]
        return null
    }
}
