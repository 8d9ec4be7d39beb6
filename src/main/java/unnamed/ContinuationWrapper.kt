/*
 * Cancels an order through the repository, passing null, and returns the repository's Result.
 */
package unnamed

private class ContinuationWrapper(
    private val repository: OrderRepository,
) {
    internal suspend fun invokeSuspend(): Result<Any?> = repository.cancelOrder(null)
}
