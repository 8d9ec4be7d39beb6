/*
 * Iterator over a single element with size 1: next and previous shift the index and return that
 * element, else Assertions2.fail() throws.
 */
package unnamed

class SingletonListIterator2<E>(private val element: E, index: Int) : AbstractIndexedListIterator<E>(index, 1) {
    override fun next(): E {
        if (hasNext()) {
            val i = index
            index = i + 1
            return element
        }
        Assertions2.fail()
    }

    override fun previous(): E {
        if (hasPrevious()) {
            val i = index - 1
            index = i
            return element
        }
        Assertions2.fail()
    }
}
