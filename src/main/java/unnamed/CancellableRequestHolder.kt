/*
 * Holds state for running a request exclusively: an atomic slot for a pending job, empty at first,
 * and a lock. runExclusive passes the holder and the request to an ExclusiveRequestBlock, runs it
 * inside CoroutineScopes.coroutineScope with the caller's continuation, and returns what that call
 * returns.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation

class CancellableRequestHolder {

    val pending: AtomicReference<PendingValue?> = AtomicReference(null)
    val lock: LockHandle = Locks.create()

    class PendingValue(val job: JobHandle) {
        init {
            val priority = MutationPriority.Default
        }
    }

    companion object {
        @JvmStatic
        fun runExclusive(
            holder: CancellableRequestHolder,
            request: Function1<*, *>,
            continuation: Continuation<*>
        ): Any? {
            val priority = MutationPriority.Default
            return CoroutineScopes.coroutineScope(ExclusiveRequestBlock(holder, request, null), continuation)
        }
    }
}
