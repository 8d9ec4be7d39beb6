/*
 * A two-way iterator over an array. next reads the element and then advances the index; previous
 * steps back first and then reads, so next followed by previous returns the same element.
 */
package unnamed

class ArrayIterator2<T>(val items: Array<T>, index: Int, size: Int) : IndexedIterator<T>(index, size) {
    override fun next(): T {
        if (hasNext()) {
            return items[index++]
        }
        throwNoSuchElement()
    }

    override fun previous(): T {
        if (hasPrevious()) {
            return items[--index]
        }
        throwNoSuchElement()
    }
}
