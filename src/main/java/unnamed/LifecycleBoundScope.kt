/*
 * A coroutine scope tied to a Lifecycle that calls qnc.b with its context when it is created on a
 * destroyed lifecycle, or when a later state change finds the lifecycle destroyed.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal class LifecycleBoundScope(
    val lifecycle: Lifecycle,
    override val coroutineContext: CoroutineContext
) : LifecycleCoroutineScope(), LifecycleEventObserver {
    init {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            qnc.b(coroutineContext, null)
        }
    }

    /**
     * Runs only if a caller adds this object as an observer, since the class never registers
     * itself.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val observedLifecycle = lifecycle
        if (observedLifecycle.currentState <= Lifecycle.State.DESTROYED) {
            observedLifecycle.removeObserver(this)
            qnc.b(coroutineContext, null)
        }
    }
}
