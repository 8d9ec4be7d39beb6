package unnamed

object ListUtils {
    /**
     * Returns a copy of [list] with the element at [from] moved to index [to] of the shortened
     * list, so [a, b, c] moved from 0 to 2 gives [b, c, a]; the input list is left as it was.
     */
    fun <T> moveItem(from: Int, to: Int, list: List<T>): List<T> {
        val copy = ArrayList(list)
        val element = copy.removeAt(from)
        copy.add(to, element)
        return copy.toList()
    }
}
