package unnamed

/**
 * Reads the item at the given index of a list; always yields null.
 */
class ListItemAccessor(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The read still throws for an out-of-range index even though the result is null.
        items[index]
        return null
    }
}
