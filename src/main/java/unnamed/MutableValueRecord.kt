/*
 * A recyclable record that holds a persistent list value and start and end offsets.
 */
package unnamed

class MutableValueRecord2<T>(
    timestamp: Long,
    var value: PersistentValueList<T>
) : RecyclableNode(timestamp) {
    var startOffset: Int = 0
    var endOffset: Int = 0

    override fun newInstance(): RecyclableNode {
        // The new instance is stamped with the current snapshot's id.
        return obtainWithTimestamp(timestamp = PersistentMapUtils.currentSnapshot().snapshotId)
    }

    override fun obtainWithTimestamp(timestamp: Long): RecyclableNode {
        // The copy shares the value, but its offsets start at 0.
        return MutableValueRecord2(timestamp = timestamp, value = value)
    }

    override fun copyFrom(other: RecyclableNode) {
        // copyFrom copies all three fields under the shared lock.
        synchronized(StateListKt.lock) {
            (other as MutableValueRecord2<T>).let {
                value = it.value
                startOffset = it.startOffset
                endOffset = it.endOffset
            }
        }
    }
}
