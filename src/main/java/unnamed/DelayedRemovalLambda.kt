/*
 * After delay(1000L), reports the indexed item visible and records its key as visible.
 */
package unnamed

class DelayedRemovalLambda(private val host: VisibleItemTracker,
    private val index: Int,
    private val key: Any?) {
    suspend fun invoke(scope: ContextProvider) {
        delay(1000L)
        // If the scope is no longer active, all three updates are skipped.
        if (scope.isActive) {
            host.onVisible(index)
            host.visibleKeys.add(key)
            host.activeJobs.remove(key)
        }
    }

}
