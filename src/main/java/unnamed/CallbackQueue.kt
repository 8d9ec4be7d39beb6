/*
 * Queues callbacks under a lock until drain hands them to a processor in one batch. A single Int
 * counter packs the queued count and a 4-bit generation. The enqueue that raises the count to 1
 * also runs onFirst, outside the lock. If onFirst throws, every pending callback fails and each
 * later enqueue fails at once.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class CallbackQueue<A : CallbackQueue.Callback> {
    private val lock = Any()
    /**
     * Set once, by the first error that onFirst throws, and never cleared here.
     */
    private var failure: Throwable? = null
    private val counter: AtomicInt = AtomicInt(0)
    /**
     * drain swaps pending and spare, so the two lists are reused rather than reallocated.
     */
    private var pending = CallbackList<A>(null)
    private var spare = CallbackList<A>(null)

    fun enqueue(callback: A, onFirst: (() -> Unit)?): Subscription {
        var first = false
        val identifier = Ref.IntRef()
        identifier.element = -1
        synchronized(lock) {
            failure?.let { cause ->
                callback.onFailure(cause)
                return Subscription.EmptySubscription
            }

            var oldState: Int
            var newState: Int
            do {
                oldState = counter.get()
                newState = oldState + 1
            } while (!counter.compareAndSet(oldState, newState))
            // The low 27 bits count queued callbacks, the next 4 bits hold the generation
            first = (newState and 0x07ff_ffff) == 1
            identifier.element = (newState ushr 27) and 0x0f
            pending.add(callback)
        }
        if (first && onFirst != null) {
            try {
                onFirst()
            } catch (cause: Throwable) {
                synchronized(lock) {
                    if (failure == null) {
                        failure = cause
                        val items = pending.items
                        for (index in 0 until pending.size) {
                            (items[index] as Callback).onFailure(cause)
                        }
                        pending.clear()
                        var oldState: Int
                        do {
                            oldState = counter.get()
                        } while (!counter.compareAndSet(oldState, ((((oldState ushr 27) and 0x0f) + 1) and 0x0f) shl 27))
                    }
                }
            }
        }
        // The disposer receives the generation that was current when this callback was enqueued.
        val binding = DisposeAction(callback, this, identifier)
        return ManagedSubscription(binding)
    }

    fun drain(processor: (A) -> Unit) = synchronized(lock, block = fun() {
        val queue = pending
        pending = spare
        spare = queue

        var oldState: Int
        do {
            oldState = counter.get()
        } while (!counter.compareAndSet(oldState, ((((oldState ushr 27) and 0x0f) + 1) and 0x0f) shl 27))

        val length = queue.size
        for (index in 0 until length) {
            processor(queue[index])
        }

        queue.clear()
    })

    abstract class Callback {
        abstract fun onComplete()

        abstract fun onFailure(error: Throwable)
    }
}
