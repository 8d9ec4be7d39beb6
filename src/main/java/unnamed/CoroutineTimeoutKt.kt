/*
 * Runs a suspending block under a time limit and returns its result, or null when the block times
 * out.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

public fun <U, T : U> runWithTimeout(
    coroutine: ztg<U, in T>,
    block: suspend CoroutineScope.() -> T
): Any? {
    val handle = fl5.d(coroutine.f.context).z0(coroutine.g, coroutine, coroutine.e)
    qnc.h(coroutine, tw5(handle))
    return ze1.c(coroutine, false, coroutine, block)
}

public suspend fun <T> b(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? {
    // A zero or negative limit returns null at once without running the block.
    if (timeMillis <= 0L) {
        return null
    }
    var ref: ztg<T?, T?>? = null
    try {
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val coroutine = ztg<T?, T?>(timeMillis, uCont)
            // The coroutine is kept so the catch can tell whether a timeout exception belongs to
            // this call.
            ref = coroutine
            runWithTimeout(coroutine, block)
        }
    } catch (e: ytg) {
        // Only a timeout tied to this call's own coroutine becomes null; any other is rethrown.
        if (e.a !== ref) {
            throw e
        }
        return null
    }
}
