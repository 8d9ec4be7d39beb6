/*
 * Works out which tracking-state indexes became active or inactive since the last sync while
 * holding the states' lock, then sends those changes to the host after unlocking, in immediate
 * mode.
 */
package unnamed

class StateSyncLambda(private val host: StateSource) {
    suspend operator fun invoke(collector: ChangeCollector) {
        // When awaitChanged returns true, this call syncs nothing.
        if (collector.awaitChanged()) {
            return
        }

        val states = host.trackingStates
        val counts = states.counts
        val lock = states.lock
        lock.lock()

        // Compare each counter with the last known state; null when there is nothing to apply.
        val changes: Array<TrackingStates.ChangeKind>?
        try {
            // needsSync is cleared before comparing, so a later call with no new request yields no
            // changes.
            if (!states.needsSync) {
                changes = null
            } else {
                states.needsSync = false
                var changed = false
                // An index is active when its counter is positive; for example, counts [0, 3] with
                // active [true, true] gives [REMOVE, NO_OP].
                val result = Array(counts.size) { index ->
                    val isActive = counts[index] > 0L
                    val current = states.active
                    if (isActive != current[index]) {
                        current[index] = isActive
                        changed = true
                        if (isActive) TrackingStates.ChangeKind.ADD else TrackingStates.ChangeKind.REMOVE
                    } else {
                        TrackingStates.ChangeKind.NO_OP
                    }
                }
                changes = if (changed) result else null
            }
        } finally {
            lock.unlock()
        }

        // Dispatch runs after unlocking, so host handlers never run while the lock is held.
        if (changes != null) {
            val lambda = ChangeDispatchLambda(changes, host, collector)
            collector.withMode(ChangeCollector.Mode.IMMEDIATE) { lambda() }
        }
    }
}
