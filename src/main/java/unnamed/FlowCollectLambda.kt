/*
 * Suspends until the receiver's awaitCompletion returns, then runs block on receiver.
 */
package unnamed

private suspend fun Disposable.flowCollectLambda(
    block: suspend ContextProvider.() -> Unit,
    receiver: ContextProvider
) {
    awaitCompletion()
    receiver.block()
}
