/*
 * Reads the MonotonicFrameClock from a coroutine context, or throws IllegalStateException through
 * `error` when the context has none.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public val CoroutineContext.frameClock: MonotonicFrameClock
    get() {
        val frameClock = this[MonotonicFrameClock.Key]
        if (frameClock == null) {
            error("A MonotonicFrameClock is not available in this CoroutineContext. " +
                    "Callers should supply an appropriate MonotonicFrameClock using " +
                    "withContext.")
        }
        return frameClock
    }
