package unnamed

class ScopeActionLambda(val controller: LoadingTracker) {
    /**
     * The hd4 receiver is not read; the call only resets loading on the controller.
     */
    suspend operator fun hd4.invoke() {
        controller.resetLoading()
    }
}
