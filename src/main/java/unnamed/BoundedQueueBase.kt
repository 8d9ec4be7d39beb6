/*
 * Abstract base that holds a mutable capacity, 300 by default, and a SwissHashMap of queue
 * elements that is created at construction.
 */
package unnamed

abstract class BoundedQueueBase<T, E : QueueElement> {
    @JvmField
    var capacity: Int = 300

    @JvmField
    val items: SwissHashMap<E>

    init {
        @Suppress("UNUSED_VARIABLE")
        val empty = SwissHashMapDefaults.empty
        items = SwissHashMap()
    }
}
