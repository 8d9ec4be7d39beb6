/*
 * Bridges snapshot apply notifications to continuations. Construction registers an apply observer
 * globally. Queued actions sit in pendingCallbacks until drainPending replays them, under lock,
 * into the pendingValues multi-map. createCallback memoizes one AddEntryAction per continuation in
 * callbackMap. applyEvent drops an event's callback, queues its removal and drains at once.
 */
package unnamed

import java.util.ArrayList

import kotlin.NoWhenBranchMatchedException
import kotlin.Unit
import kotlin.jvm.functions.Function1

class EventBridge(): BridgeBase() {
    interface PendingAction {
    }

    class CancelEntry(continuation: SignalSink<in Unit>): PendingAction {
        @Suppress("UNCHECKED_CAST")
        val continuation: SignalSink<Unit> = continuation as SignalSink<Unit>
    }

    class ValueEntry(val value: Any?, continuation: SignalSink<in Unit>): PendingAction {
        @Suppress("UNCHECKED_CAST")
        val continuation: SignalSink<Unit> = continuation as SignalSink<Unit>
    }

    val pendingValues: ProbeTable<Any?, Any?> = ProbeTables.create()

    val pendingCallbacks: ArrayList<PendingAction> = ArrayList()

    val pendingEntries: HashSetTable<SignalSink<Unit>> = ObjectSetFactory.create()

    val callbackMap: ProbeTable<SignalSink<Unit>, Function1<Any?, Unit>> = ProbeTables.create()

    val eventHost: CompositeListenerHolder

    /**
     * First advances the registry with its no-op observer, then appends this bridge's observer to
     * the global list under the registry lock. eventHost wraps the same observer and is disposed
     * in dispose.
     */
    init {
        val observer = BridgeApplyObserver(this)
        SnapshotRegistry.advance(SnapshotRegistry.noOpObserver)
        synchronized(SnapshotRegistry.lock) {
            SnapshotRegistry.applyObservers = SnapshotRegistry.applyObservers + observer
        }
        eventHost = CompositeListenerHolder(observer)
    }

    public override fun addCallback(continuation: SignalSink<in Unit>) {
        pendingCallbacks.add(CancelEntry(continuation))
    }

    /**
     * Replays queued actions in order. A ValueEntry adds its continuation under its value, a
     * CancelEntry removes its continuation from pendingValues, and any other action throws. The
     * queue is cleared after the lock is released.
     */
    public override fun drainPending() {
        synchronized(lock) {
            val actions = pendingCallbacks
            val size = actions.size
            for (i in 0 until size) {
                val action = actions.get(i)
                if (action is ValueEntry) {
                    MultiValueMaps.add(pendingValues, action.value, action.continuation)
                } else {
                    if (action !is CancelEntry) {
                        throw NoWhenBranchMatchedException()
                    }
                    MultiValueMaps.removeValue(pendingValues, action.continuation)
                }
            }
        }
        pendingCallbacks.clear()
    }

    public override fun dispose() {
        eventHost.dispose()
        pendingCallbacks.clear()
        callbackMap.clear()
        synchronized(lock) {
            pendingValues.clear()
        }
    }

    /**
     * Returns the same callback instance for repeat calls with one continuation, creating and
     * storing an AddEntryAction only on the first request.
     */
    public override fun createCallback(continuation: SignalSink<in Unit>): Function1<Any?, Unit> {
        val callbacks = callbackMap
        var function: Function1<Any?, Unit>? = callbacks.get(continuation)
        if (function == null) {
            function = AddEntryAction(this, continuation)
            // store under the slot the table picks for this key
            var index = callbacks.findInsertIndex(continuation)
            // A negative result is turned into a slot index by bitwise complement; for example, -4
            // becomes 3.
            if (index < 0) {
                index = index.inv()
            }
            val values = callbacks.values
            callbacks.keys[index] = continuation
            values[index] = function
        }
        return function
    }

    /**
     * Forgets the event's cached callback, queues a cancel for it and drains right away, so the
     * removal has reached pendingValues before this returns.
     */
    public override fun applyEvent(event: BufferedChannel) {
        callbackMap.remove(event)
        addCallback(event)
        drainPending()
    }
}
