package unnamed

import kotlinx.coroutines.CoroutineScope

class ScopeActionLambda(val controller: LoadingTracker) {
    /**
     * The CoroutineScope receiver is not read; the call only resets loading on the controller.
     */
    suspend operator fun CoroutineScope.invoke() {
        controller.resetLoading()
    }
}
