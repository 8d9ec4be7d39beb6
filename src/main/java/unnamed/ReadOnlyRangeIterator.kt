/*
 * Walks groups of a SlotTable2 from index up to end. It fails fast when the table is written
 * during iteration.
 */
package unnamed

class ReadOnlyRangeIterator(private val collection: SlotTable2, private var index: Int, private val end: Int) : Iterator<Any?> {
    /**
     * Snapshot of writeCount taken at construction; next() compares the current count against it.
     */
    private val expectedModCount: Int = collection.writeCount

    init {
        // Refuses to start while a writer is pending.
        if (collection.writerPending) {
            SlotTableUtils.throwConcurrentModification()
        }
    }

    override fun hasNext(): Boolean = index < end

    override fun next(): Any? {
        val table: SlotTable2 = this.collection
        val currentCount: Int = table.writeCount
        val expected: Int = expectedModCount
        if (currentCount != expected) {
            SlotTableUtils.throwConcurrentModification()
        }
        val start: Int = this.index
        // Moves forward by the value getSlotAux gives for start: start 4 with 3 makes the next
        // index 7.
        this.index = SlotTableUtils.getSlotAux(table.groups, start) + start
        return SlotGroupEntry(table, start, expected)
    }
}
