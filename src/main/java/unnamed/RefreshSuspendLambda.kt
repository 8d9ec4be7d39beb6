/*
 * Lets callers run RefreshableState.refresh on the held owner from a suspend call.
 */
package unnamed

class RefreshSuspendLambda(
    val owner: RefreshableState,
) {
    suspend fun refresh() {
        RefreshableState.refresh(owner)
    }
}
