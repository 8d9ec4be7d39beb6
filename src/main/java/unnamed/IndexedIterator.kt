/*
 * Iterates over count index-addressed elements, with subclasses supplying elementAt and removeAt.
 */
package unnamed

abstract class IndexedIterator<T>(@JvmField var count: Int) : MutableIterator<T> {
    @JvmField
    var cursor: Int = 0

    @JvmField
    var removable: Boolean = false

    abstract fun elementAt(index: Int): T

    final override fun hasNext(): Boolean {
        return cursor < count
    }

    final override fun next(): T {
        if (hasNext()) {
            val elementAt = elementAt(cursor)
            cursor++
            removable = true
            return elementAt
        }
        // Past the end, thh.b() is called; the null return is reached only if it returns normally.
        thh.b()
        @Suppress("UNCHECKED_CAST")
        return null as T
    }

    abstract fun removeAt(index: Int)

    /**
     * Only one remove is allowed per next. With count 3 and two next calls, cursor 2 steps back to
     * 1, index 1 is removed and count becomes 2, so the following next does not skip an element.
     */
    final override fun remove() {
        if (removable) {
            cursor--
            removeAt(cursor)
            count--
            removable = false
            return
        }
        sn.d("Call next() before removing an element.")
    }
}
