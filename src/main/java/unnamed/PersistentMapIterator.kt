/*
 * Visits elements by following links held in the map, starting from initialElement. Each element's
 * value stores the next element in its field b, and iteration ends after map.size steps.
 */
package unnamed

import java.util.ConcurrentModificationException

internal class PersistentMapIterator<E>(
    initialElement: Any?,
    private val map: Map<E, v8a>,
) : Iterator<E> {
    private var nextElement: Any? = initialElement
    private var nextIndex: Int = 0

    override fun hasNext(): Boolean = nextIndex < map.size

    @Suppress("UNCHECKED_CAST")
    override fun next(): E {
        if (this.hasNext()) {
            val previousElement = this.nextElement
            this.nextIndex++
            val queriedValue = map[previousElement as E]
            val value = queriedValue
            // A missing entry means the element no longer finds its slot in the map, which is
            // reported as a hash-code change.
            if (value == null) {
                throw ConcurrentModificationException(
                    "Hash code of an element ($previousElement) has changed after it was added to the persistent set.",
                )
            }
            this.nextElement = value.b
            return previousElement
        }
        // Past the end, thh.b() is called, and the null cast after it is reached only if that call
        // returns.
        thh.b()
        return null as E
    }
}
