/*
 * A single shared set that always stays empty: adds and removes are ignored and return false, so
 * callers see no change, and iteration yields nothing.
 */
package unnamed

object NoOpMutableSet : MutableSet<Any> {
    override val size: Int
        get() = 0

    override fun add(element: Any): Boolean {
        return false
    }

    override fun addAll(elements: Collection<Any>): Boolean {
        return false
    }

    override fun clear() {
    }

    override fun remove(element: Any): Boolean {
        return false
    }

    override fun removeAll(elements: Collection<Any>): Boolean {
        return false
    }

    override fun retainAll(elements: Collection<Any>): Boolean {
        return false
    }

    override fun contains(element: Any): Boolean = false
    override fun containsAll(elements: Collection<Any>): Boolean {
        // An empty set contains only an empty collection: emptyList() gives true, listOf(1) gives
        // false.
        return elements.isEmpty()
    }

    override fun isEmpty(): Boolean = true
    override fun iterator(): MutableIterator<Any> = EmptyIterator2

    object EmptyIterator2 : MutableIterator<Any> {
        override fun hasNext(): Boolean = false

        /**
         * Reached only when a caller skips hasNext, which is always false.
         */
        override fun next(): Any {
            throw UnsupportedOperationException()
        }

        override fun remove() {
            throw UnsupportedOperationException()
        }
    }
}
