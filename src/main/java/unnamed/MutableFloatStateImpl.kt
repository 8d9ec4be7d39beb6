/*
 * Mutable float state backed by snapshot records. The value lives in a chain of FloatStateRecord
 * headed by next. Reads go through PersistentMapUtils.readable. A write creates or reuses a
 * writable record under PersistentMapUtils.lock, then notifies about the write once the lock is
 * released. Values are compared so that two NaNs count as equal.
 */
package unnamed

internal open class MutableFloatStateImpl : StateObjectBase(), MutableFloatState, FlowProvider {

    /**
     * Each record holds the value for one snapshot id. obtainWithTimestamp copies the value into a
     * new record with the given id, and newInstance does the same with the current snapshot's id.
     */
    class FloatStateRecord(snapshotId: Long, @JvmField var value: Float) : RecyclableNode(snapshotId) {
        override fun obtainWithTimestamp(snapshotId: Long): RecyclableNode = FloatStateRecord(snapshotId, value)

        override fun newInstance(): RecyclableNode = obtainWithTimestamp(PersistentMapUtils.currentSnapshot().id)

        override fun copyFrom(other: RecyclableNode) { value = (other as FloatStateRecord).value }
    }

    /**
     * Head of the record chain, set through prependStateRecord. Reading it before it is set
     * throws, because it is lateinit.
     */
    lateinit var next: FloatStateRecord

    override val firstStateRecord: RecyclableNode get() = next

    /**
     * Keeps [current] when it holds the same value as [applied]; otherwise the records conflict.
     */
    override fun merge(
        previous: RecyclableNode,
        current: RecyclableNode,
        applied: RecyclableNode
    ): RecyclableNode? {
        val currentRecord = current as FloatStateRecord
        val appliedRecord = applied as FloatStateRecord
        return if (sameFloat(currentRecord.value, appliedRecord.value)) current else null
    }

    /**
     * Unlike ==, this treats NaN as equal to NaN. Because 0f == -0f, writing -0f over 0f also
     * counts as no change.
     */
    private fun sameFloat(a: Float, b: Float): Boolean = a == b || (a.isNaN() && b.isNaN())

    override fun prependStateRecord(value: RecyclableNode) {
        next = value as FloatStateRecord
    }

    override fun writeFloat(value: Float) {
        val current = PersistentMapUtils.readable(next) as FloatStateRecord
        // An unchanged value creates no record and sends no write notification.
        if (!sameFloat(current.value, value)) {
            val head = next
            // The snapshot is captured inside the lock and notified only after the lock is
            // released.
            val snapshot = synchronized(PersistentMapUtils.lock) {
                val snapshot = PersistentMapUtils.currentSnapshot()
                val newWritableRecord = PersistentMapUtils.writable(head, this, snapshot, current) as FloatStateRecord
                newWritableRecord.value = value
                snapshot
            }
            PersistentMapUtils.notifyWrite(snapshot, this)
        }
    }

    override fun policy(): EqualityChecker<Float> = StructuralEqualityPolicy.defaultInstance

    override fun readFloat(): Float = (PersistentMapUtils.readable(next, this) as FloatStateRecord).value

    override fun component1(): Float = readFloat()

    /**
     * Returns a setter so that val (value, setValue) = state destructures into a read and a write.
     */
    override fun component2(): (Float) -> Unit = { writeFloat(it) }

    override fun toString(): String =
        "MutableFloatState(value=${(PersistentMapUtils.readable(next) as FloatStateRecord).value})@${hashCode()}"
}
