/*
 * Walks items depth-first in pre-order. next() passes each item to the expander, and a non-empty
 * child iterator is visited before the item's remaining siblings, with the parent iterator stacked
 * in pending.
 */
package unnamed

internal class RecursiveIterator<T>(root: ViewGroupIterator, private val expander: (T) -> Iterator<T>?) :
    Iterator<T> {

    private val pending: MutableList<Iterator<T>> = mutableListOf()
    private var current: Iterator<T> = root as Iterator<T>

    override fun hasNext(): Boolean = current.hasNext()

    override fun next(): T {
        val item = current.next()
        val expanded = expander(item)
        if (expanded != null && expanded.hasNext()) {
            pending.add(current)
            current = expanded

        } else {
            // Unwinds exhausted parents so that current.hasNext() answers for the whole walk.
            while (!current.hasNext() && pending.isNotEmpty()) {
                current = pending.last()
                pending.removeLast()
            }
        }
        return item
    }
}
