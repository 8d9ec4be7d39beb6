/*
 * Base for timestamped nodes chained through next; the no-argument constructor stamps
 * SnapshotHolder.current().now().
 */
package unnamed

internal abstract class RecyclableNode(timestamp: Long) {
    @JvmField
    var next: RecyclableNode? = null
    @JvmField
    var timestamp: Long = timestamp

    constructor() : this(SnapshotHolder.current().now())

    abstract fun newInstance(): RecyclableNode
    abstract fun copyFrom(other: RecyclableNode)

    /**
     * Fresh instance from newInstance, with its timestamp overwritten by the given one.
     */
    open fun obtainWithTimestamp(timestamp: Long) = newInstance().also { it.timestamp = timestamp }
}
