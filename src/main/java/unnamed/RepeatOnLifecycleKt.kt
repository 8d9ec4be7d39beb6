/*
 * Suspends the caller and launches block each time the lifecycle rises to state, cancelling that
 * run when the lifecycle falls back below state; it returns once the lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun Lifecycle.repeatOnLifecycle(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) {
    // INITIALIZED is rejected because no event moves a lifecycle up to it.
    if (state != Lifecycle.State.INITIALIZED) {
        // An already destroyed lifecycle returns at once without running block.
        if (this.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        coroutineScope {
            // Runs block while the lifecycle is at least in the given state, until it is destroyed
            var job: Job? = null
            val destroyed = CompletableDeferred<Unit>()
            // For STARTED, ON_START launches a fresh job and ON_STOP cancels it, so each re-entry
            // restarts block.
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.upTo(state)) {
                    job = launch(block = block)
                }
                if (event == Lifecycle.Event.downFrom(state)) {
                    job?.cancel()
                    job = null
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    destroyed.complete(Unit)
                }
            }
            // Adding an observer replays events up to the current state, so block starts at once
            // if the lifecycle is already at state.
            addObserver(observer)
            try {
                destroyed.await()
            } finally {
                job?.cancel()
                removeObserver(observer)
            }
        }
    } else {
        IllegalArgumentErrors.throwIllegal("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.")
    }
}
