/*
 * Registers an apply listener with the global snapshot state when built and serves a single
 * subscriber. Commit publishes the pending snapshot and swaps two object sets, while close and
 * invalidate clear the tracked state.
 */
package unnamed

/**
 * Tracks snapshot changes for exactly one flow subscription.
 */
class SnapshotFlowManager : SnapshotFlowManagerBase() {

    var snapshot: Any? = null
    var pending: Any? = null
    var current: ObjectSet<Any?>? = null
    var next: ObjectSet<Any?>? = null
    var subscription: Subscriber<in Unit>? = null
    val callback = IndexedCallback(this, 2)
    val collector: ObserverHandle

    /**
     * GlobalSnapshotState.advance runs before the listener is added. The listener list is replaced
     * under GlobalSnapshotState.lock, so concurrent registrations are not lost.
     */
    init {
        val listener = ApplyListener(this)
        GlobalSnapshotState.advance(GlobalSnapshotState.emptyObserver)
        synchronized(GlobalSnapshotState.lock) {
            GlobalSnapshotState.applyObservers = GlobalSnapshotState.applyObservers + listener
        }
        collector = ObserverHandle(listener)
    }

    /**
     * Only pending and next are cleared, and the subscriber argument is not used.
     */
    override fun reset(subscriber: Subscriber<in Unit>) {
        pending = null
        next = null
    }

    /**
     * Under lock, snapshot takes pending. With no next set, current is cleared. Otherwise an empty
     * current is created if needed and the two sets swap, so next is non-null after a swap.
     */
    override fun commit() {
        synchronized(lock) {
            snapshot = pending
            if (next == null) {
                current = null
            } else {
                if (current == null) {
                    current = ObjectSets.create()
                }
                // Swap the sets so the previous one is reused for the next round
                val previous = current
                current = next
                next = previous
            }
        }
    }

    /**
     * Listeners are notified first. Then the subscription, snapshot and current set are cleared
     * under lock.
     */
    override fun close() {
        collector.notifyListeners()
        pending = null
        next = null
        synchronized(lock) {
            subscription = null
            snapshot = null
            current = null
        }
    }

    /**
     * A second, different subscriber is reported through RuntimeChecks.illegalState. Subscribing
     * the same one again just returns the shared callback.
     */
    override fun subscribe(f: Subscriber<in Unit>): (Any?) -> Unit {
        subscription?.also {
            if (it != f) {
                // Require a single subscription
                RuntimeChecks.illegalState("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
            }
        }
        subscription = f
        return callback
    }

    /**
     * Clearing next and pending before commit makes commit set both snapshot and current to null.
     */
    override fun invalidate(event: CancelEvent) {
        subscription = null
        pending = null
        next = null
        commit()
    }
}
