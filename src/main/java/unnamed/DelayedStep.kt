package unnamed

internal class DelayedStep(val host: AppConfigFlow) {
    /**
     * Suspends until awaitRefresh returns; its exceptions reach the caller.
     */
    suspend fun run() {
        host.awaitRefresh()
    }
}
