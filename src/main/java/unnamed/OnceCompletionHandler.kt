/*
 * Wraps a completion callback so that it runs at most once, however many threads call invokeOnce.
 * An atomic swap of a volatile int from 0 to 1 guards the call.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class OnceCompletionHandler(val handler: CompletionCallback) : SuspendCancelHandler() {
    // Only changed through INVOKED_UPDATER, which looks this field up by name.
    @Volatile
    private var `_invoked$volatile`: Int = 0

    override fun isTerminal(): Boolean = true

    override fun invokeOnce(e: Throwable) {
        // Only the first caller wins the swap. Later calls find 1 and return without calling the
        // handler.
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            handler.invoke(e)
        }
    }

    companion object {
        @JvmField
        val INVOKED_UPDATER = AtomicIntegerFieldUpdater.newUpdater<OnceCompletionHandler>(
            OnceCompletionHandler::class.java, "_invoked\$volatile"
        )
    }
}
