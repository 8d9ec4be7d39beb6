package unnamed

internal class DelayedStep(val host: AppConfigFlow) {
    /**
     * Suspends until refresh returns; its exceptions reach the caller.
     */
    suspend fun run() {
        host.refresh()
    }
}
