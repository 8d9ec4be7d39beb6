/*
 * Wraps a blocking block in a suspend lambda that registers an InterruptState as a completion
 * handler on the caller's job, runs the block on the current thread, and then clears the
 * interrupt. An InterruptedException thrown inside becomes a CancellationException.
 */
package unnamed

import java.util.concurrent.CancellationException

// Runs the block on the calling thread while the scope's job is watched.
fun <T> interruptibleCall(block: () -> T): suspend CoroutineContextHolder.() -> T = {
    val context = this.coroutineContext
    try {
        val threadState = InterruptState()
        threadState.cancelHandle = Jobs.onCompletion(Jobs.jobOf(context), threadState)
        val stateUpdater = InterruptState.STATE
        // A nonzero state must be 2 or 3, and any other value goes to invalidState. A zero state
        // leaves through the compareAndSet, and the loop re-reads only if that swap fails.
        while (true) {
            val state = stateUpdater.get(threadState)
            if (state != 0) {
                if (state != 2 && state != 3) {
                    InterruptState.invalidState(state)
                }
                break
            } else if (stateUpdater.compareAndSet(threadState, state, 0)) {
                break
            }
        }
        try {
            block()
        } finally {
            threadState.clearInterrupt()
        }
    } catch (e: InterruptedException) {
        // initCause keeps the InterruptedException as the cause.
        throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
    }
}
