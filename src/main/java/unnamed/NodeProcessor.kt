/*
 * Turns a motion event batch into per-pointer changes, hit-tests and dispatches them, and reports
 * the outcome as a bit mask. The tracker produces the changes, and the repository fills the shared
 * pending set with the nodes hit. flagsReader records each hit path and then dispatches all the
 * changes. The pending set is reused across pointers, so it must be cleared after each one.
 */
package unnamed

class NodeProcessor(val repository: DetachableNode) {
    val flagsReader = FlagsReader(repository.chain.rootCoordinates)
    val tracker = NodeTracker()
    val pending = PendingSet()
    var running = false

    fun process(event: MotionEventBatch, host: HostView, isInBounds: Boolean): Int {
        val pending = this.pending
        // A call made while a dispatch is running returns 0, meaning no flags. The finally block
        // resets the flag even if the dispatch throws.
        if (running) return 0
        running = true
        try {
            val itemStateChecker = tracker.produce(event, host)
            val list = itemStateChecker.changes
            // all stays true only when no change is down or was down. In that case every change is
            // hit-tested; otherwise only the changes DragStateUtils.isSwipeActive accepts are
            // tested.
            var all = true
            for (i in 0 until list.size()) {
                val change = list.valueAt(i)
                if (change.isDown || change.wasDown) {
                    all = false
                    break
                }
            }
            for (i in 0 until list.size()) {
                val change = list.valueAt(i)
                if (all || DragStateUtils.isSwipeActive(change)) {
                    repository.dispatchChange(change.position, pending, change.type, true)
                    // A hit path is recorded only when the hit test found nodes, and clearing
                    // keeps one pointer's hits out of the next.
                    if (!pending.items.isEmpty()) {
                        flagsReader.addHitPath(change.id, pending, DragStateUtils.isSwipeActive(change))
                        pending.clear()
                    }
                }
            }
            val dragStarted = flagsReader.dispatchChanges(itemStateChecker, isInBounds)

            var movedAndConsumed = false
            // Skipped entirely when the checker suppresses movement, which leaves bit 2 unset.
            if (!itemStateChecker.suppressMovement) {
                for (i in 0 until list.size()) {
                    val change = list.valueAt(i)
                    if (!PackedOffset2.isZero(DragStateUtils.clampedOffset(change, true), 0L) && change.isConsumed()) {
                        movedAndConsumed = true
                        break
                    }
                }
            }

            // A consumed change that moved sets both 2 and 4, giving 6 when no drag started.
            var anyConsumed = false
            for (i in 0 until list.size()) {
                if (list.valueAt(i).isConsumed()) {
                    anyConsumed = true
                    break
                }
            }

            // Result flags packed into bits 0..2
            return (if (dragStarted) 1 else 0) or
                    (if (movedAndConsumed) 2 else 0) or
                    (if (anyConsumed) 4 else 0)
        } finally {
            running = false
        }
    }
}
