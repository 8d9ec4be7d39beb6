/*
 * Suspends until the LifecycleHandler, built from the lifecycle, the continuation and block,
 * resumes it. When immediate is true the observer is attached through a dispatched Attach task;
 * otherwise it is added directly. If the coroutine is cancelled, the observer is removed through
 * the dispatcher.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Lifecycle.awaitLifecycleState(
    immediate: Boolean,
    dispatcher: CoroutineDispatcher,
    block: () -> Unit
) = suspendCancellableCoroutine<Unit> {
    val handler = LifecycleHandler(this, it, block)
    if (immediate) {
        dispatcher.dispatch(EmptyCoroutineContext, Attach(this, handler))
    } else {
        addObserver(handler)
    }
    it.invokeOnCancellation(RemoveObserverOnCancel(dispatcher, this, handler))
}
